package unnamed;

/** Stand-in for androidx.biometric's delayed show: shows the fragment's prompt when run. */
public final class ShowPromptRunnable implements Runnable {
    public final BiometricPromptFragment fragment;

    public ShowPromptRunnable(BiometricPromptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showPrompt();
    }
}
