package unnamed;

/** Stand-in for media3's Consumer: takes one item. */
public interface ItemConsumer {
    void accept(Object item);
}
