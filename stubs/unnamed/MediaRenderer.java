package unnamed;

import android.os.Handler;

/** Stand-in for media3's Renderer: reports to its output on the given handler. */
public class MediaRenderer {
    public final Handler handler;
    public final RendererOutput output;

    public MediaRenderer(Handler handler, RendererOutput output) {
        this.handler = handler;
        this.output = output;
    }
}
