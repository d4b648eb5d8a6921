package unnamed;

/**
 * Stand-in for webview_flutter's FlutterAssetManager instance: binding.resolver is the plugin
 * binding's asset lookup (a {@link PathResolver}).
 */
public final class LookupInstance {
    public static final class Binding {
        public final Object resolver;

        public Binding(Object resolver) {
            this.resolver = resolver;
        }
    }

    public final Binding binding;

    public LookupInstance(PathResolver resolver) {
        this.binding = new Binding(resolver);
    }
}
