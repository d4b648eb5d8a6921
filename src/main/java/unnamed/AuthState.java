package unnamed;

/** Whether the authenticate call has been answered; the prompt may report more than one outcome. */
public final class AuthState {
    public boolean replied;
}
