/*
 * A final subclass of StreamUtils that adds no members.
 */
package unnamed;

public final class EmptyTaskHandler
        extends StreamUtils {
}
