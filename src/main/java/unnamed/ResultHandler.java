package unnamed;

/** A callback that takes one result. */
public interface ResultHandler {
    void invoke(Object value);
}
