package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.util.Base64;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * The app_signature channel: getSignatureHashes answers the Base64 SHA-1 of each signing certificate of the
 * app, the form MSAL's redirect URI takes.
 */
public final class SignatureMethodHandler implements MethodCallReceiver {
    private final Context context;

    public SignatureMethodHandler(Object context, byte kind) {
        this.context = (Context) context;
    }

    @Override
    public void onMethodCall(MethodCallData call, MethodResult result) throws Exception {
        if (!"getSignatureHashes".equals(call.method)) {
            result.notImplemented();
            return;
        }
        PackageManager pm = context.getPackageManager();
        Signature[] signatures;
        if (Build.VERSION.SDK_INT >= 28) {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
            SigningInfo signing = FlutterPigeonHandler.getSigningInfo(info);
            // An unsigned package (as under Robolectric) has no signing info and so no hashes.
            signatures = signing == null ? new Signature[0]
                : signing.hasMultipleSigners() ? signing.getApkContentsSigners() : signing.getSigningCertificateHistory();
        } else {
            signatures = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        }
        List<String> hashes = new ArrayList<>();
        for (Signature signature : signatures) {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(signature.toByteArray());
            hashes.add(Base64.encodeToString(digest, Base64.NO_WRAP));
        }
        result.success(hashes);
    }
}
