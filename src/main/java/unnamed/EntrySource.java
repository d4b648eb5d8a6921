package unnamed;

/** What a kind-13 guarded map reads its entries from; the code uses none of its members. */
public interface EntrySource {
}
