package unnamed;

import android.os.Handler;

/** Stand-in for media3's RenderersFactory: builds the renderers a player uses. */
public interface RendererListFactory {
    MediaRenderer[] createRenderers(Handler handler, RendererOutput videoListener, RendererOutput audioListener,
            RendererOutput textOutput, RendererOutput metadataOutput);
}
