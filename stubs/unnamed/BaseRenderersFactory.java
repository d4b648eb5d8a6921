package unnamed;

import android.content.Context;
import android.os.Handler;

/** Stand-in for media3's DefaultRenderersFactory: one renderer per output it is given. */
public final class BaseRenderersFactory implements RendererListFactory {
    public BaseRenderersFactory(Context context, byte unused) {
    }

    @Override
    public MediaRenderer[] createRenderers(Handler handler, RendererOutput videoListener, RendererOutput audioListener,
            RendererOutput textOutput, RendererOutput metadataOutput) {
        // Media3 also adds camera-motion, image and extension renderers; here exactly four.
        return new MediaRenderer[]{new MediaRenderer(handler, videoListener), new MediaRenderer(handler, audioListener),
            new MediaRenderer(handler, textOutput), new MediaRenderer(handler, metadataOutput)};
    }
}
