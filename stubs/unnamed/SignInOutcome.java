package unnamed;

import android.app.PendingIntent;

/** Stand-in for Play services' BeginSignInResult: the pending intent that carries the sign-in on. */
public final class SignInOutcome {
    public final PendingIntent pendingIntent;

    public SignInOutcome(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
