package unnamed;

/** Kotlin's Ref.ObjectRef: a mutable slot that a lambda can write. */
public final class ValueHolder {
    public Object value;

    public ValueHolder() {
    }

    public ValueHolder(Object value) {
        this.value = value;
    }
}
