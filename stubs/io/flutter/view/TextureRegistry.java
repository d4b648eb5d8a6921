package io.flutter.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/** Stand-in for Flutter's TextureRegistry, for its SurfaceProducer: a texture id with a Surface to draw into. */
public interface TextureRegistry {

    /** One producer: its Surface is backed by a SurfaceTexture sized by setSize; frame requests are counted. */
    final class SurfaceProducer {
        private final long id;
        private final SurfaceTexture texture;
        private Surface surface;
        private int width;
        private int height;
        public int framesScheduled;

        public SurfaceProducer(long id) {
            this.id = id;
            this.texture = new SurfaceTexture((int) id);
        }

        public long id() {
            return id;
        }

        public Surface getSurface() {
            if (surface == null) {
                surface = new Surface(texture);
            }
            return surface;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public void setSize(int width, int height) {
            texture.setDefaultBufferSize(width, height);
            this.width = width;
            this.height = height;
        }

        public void scheduleFrame() {
            framesScheduled++;
        }

        public void release() {
            if (surface != null) {
                surface.release();
            }
            texture.release();
        }
    }
}
