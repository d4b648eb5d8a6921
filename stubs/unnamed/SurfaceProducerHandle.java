package unnamed;

import android.view.Surface;

/** Stand-in for Flutter's PlatformViewRenderTarget: where a platform view draws, as NotificationParams implements it. */
public interface SurfaceProducerHandle {
    void release();

    Surface getSurface();

    long getId();

    int getWidth();

    int getHeight();

    void scheduleFrame();

    void setSize(int width, int height);
}
