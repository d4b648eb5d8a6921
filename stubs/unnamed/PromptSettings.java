package unnamed;

/** Stand-in for androidx's BiometricPrompt.PromptInfo: the prompt's title and allowed authenticators. */
public final class PromptSettings {
    public final String title;
    public final int authenticators;

    public PromptSettings(String title, int authenticators) {
        this.title = title;
        this.authenticators = authenticators;
    }
}
