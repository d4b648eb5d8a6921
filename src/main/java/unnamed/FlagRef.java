package unnamed;

/** Kotlin's Ref.BooleanRef: a boolean slot that a lambda can write. */
public final class FlagRef {
    public boolean value;
}
