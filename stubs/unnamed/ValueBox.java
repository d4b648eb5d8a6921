package unnamed;

/** Stand-in for a library's value wrapper: content is the value it holds. */
public final class ValueBox {
    public final Object content;

    public ValueBox(Object content) {
        this.content = content;
    }
}
