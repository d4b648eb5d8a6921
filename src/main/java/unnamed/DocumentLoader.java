package unnamed;

/** The loader whose document a WebResourceHandler decides a URL for. */
public interface DocumentLoader {
}
