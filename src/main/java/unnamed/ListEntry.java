package unnamed;

/** An element that DispatchingFunction's list branch receives. */
public interface ListEntry {
}
