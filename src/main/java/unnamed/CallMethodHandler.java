/*
 * Handles the call_service method channel. "start" launches CallService with the call's options as
 * intent extras, and "stop" stops the service; both then reply success with null. Any other method
 * replies notImplemented instead.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.galvito.galvito.call.CallService;

/** The call_service channel: start (video, title, screenShare) and stop CallService. */
public final class CallMethodHandler implements MethodCallReceiver {
    private final Context context;

    public CallMethodHandler(Object context, byte kind) {
        this.context = (Context) context;
    }

    @Override
    public void onMethodCall(MethodCallData call, MethodResult result) {
        Intent intent = new Intent(context, CallService.class);
        if ("start".equals(call.method)) {
            Object title = call.argument("title");
            // Only a Boolean true counts for video and screenShare, so a missing or non-boolean
            // value becomes false; a non-string title is stored as a null extra.
            intent.putExtra("video", Boolean.TRUE.equals(call.argument("video")))
                .putExtra("title", title instanceof String ? (String) title : null)
                .putExtra("screenShare", Boolean.TRUE.equals(call.argument("screenShare")));
            // From API 26, Android requires a service started this way to go through
            // startForegroundService.
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } else if ("stop".equals(call.method)) {
            context.stopService(intent);
        } else {
            result.notImplemented();
            // Returning here keeps the shared success reply below from answering a second time.
            return;
        }
        result.success(null);
    }
}
