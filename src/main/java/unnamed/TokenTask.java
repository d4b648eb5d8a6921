package unnamed;

/** Sends a new FCM token to Dart's onToken on the fcm channel. */
public final class TokenTask implements Runnable {
    private final String token;

    public TokenTask(String token, byte kind) {
        this.token = token;
    }

    @Override
    public void run() {
        PlatformChannel target = FcmRegistry.target(null);
        if (target != null) {
            target.invokeMethod("onToken", token, null);
        }
    }
}
