package unnamed;

/** Static helpers that the compiled code calls on one merged class; EmptyTaskHandler extends it. */
public class StreamUtils {
}
