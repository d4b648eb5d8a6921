package androidx.credentials.playservices.controllers.identityauth.beginsignin;

import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;

import kotlin.Unit;
import unnamed.SignInOutcome;

/** Stand-in for androidx.credentials' begin-sign-in controller: its success lambda. */
public final class CredentialProviderBeginSignInController {
    public final Context context;

    public CredentialProviderBeginSignInController(Context context) {
        this.context = context;
    }

    /** Unless the call was cancelled, starts the sign-in flow carrying the outcome's pending intent. */
    public static Object startSignInFlow(CancellationSignal signal, CredentialProviderBeginSignInController controller, SignInOutcome outcome) {
        if (signal == null || !signal.isCanceled()) {
            controller.context.startActivity(new Intent().putExtra("EXTRA_FLOW_PENDING_INTENT", outcome.pendingIntent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return Unit.INSTANCE;
    }
}
