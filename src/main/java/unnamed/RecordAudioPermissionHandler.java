/*
 * Collects waiters for a microphone permission request and answers all of them with one granted or
 * denied result when the matching permission callback arrives.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Iterator;

public final class RecordAudioPermissionHandler 
    implements 
    PermissionResultListener
    {
   
    public final Context                   context;
    public final ArrayList<PendingResult> pendingResults = new ArrayList<>();
    public Activity activity;

   public RecordAudioPermissionHandler(final Context context) {
      super();
      context.getClass();
      this.context = context;
   }

   @Override
   public final boolean onRequestPermissionsResult(
           int requestCode, 
           String[] permissions, 
           int[] grantResults
           ) {
      permissions.getClass(); grantResults.getClass();

      // Returns false for other request codes or when nobody is waiting, leaving the result to
      // other listeners.
      if(requestCode != 1001 || pendingResults.isEmpty()) {
        return false;
      }
      
      int index  = ArrayUtils.indexOf(permissions, "android.permission.RECORD_AUDIO");
      // A result list without the microphone permission belongs to another request, but an empty
      // one, as when the request is interrupted, is taken as denied.
      if (index < 0 && permissions.length != 0) {
          return false;
      } else {
        Integer result = null;
        if (index >= 0 && index < grantResults.length) {
            result = grantResults[index];
        }
        
        // A missing or out-of-range entry counts as
        // denied.
        boolean hasPermission = result != null && result == PackageManager.PERMISSION_GRANTED;
        // Waiters are copied and the list cleared before notifying, so a waiter added from a
        // callback waits for the next result instead of getting this one.
        Iterator<PendingResult> waiters = CollectionUtils.toList(pendingResults)
             .iterator();
        
        pendingResults.clear();

        while(waiters.hasNext()) {
         waiters.next()
           .result
           .success(hasPermission);
        }
        
        return true;
      }
   }
}
