package unnamed;

/** Stand-in for a library's one-argument mapping function (apply). */
public interface ValueMapper {
    Object apply(Object value);
}
