package unnamed;

/** Stand-in for media3's renderer listeners (video and audio events, text and metadata outputs). */
public interface RendererOutput {
}
