package unnamed;

/** Stand-in for a media plugin's own renderer, made by its renderers factory. */
public final class ExtraRenderer extends MediaRenderer {
    public final ExtendedRenderersFactory factory;

    public ExtraRenderer(ExtendedRenderersFactory factory) {
        super(null, null);
        this.factory = factory;
    }
}
