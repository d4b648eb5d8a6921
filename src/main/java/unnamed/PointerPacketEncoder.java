/*
 * Encodes Android MotionEvents into fixed 288-byte little-endian pointer records and dispatches
 * them to the renderer's flutterJNI as one packet per event. sendPointerEvent picks the pointers
 * and change code from mapPointerKind, sizes a direct buffer and calls writePointer once per
 * record. writePointer draws on the event, the transform matrix and state kept across events:
 * pointerPositions for pan/zoom sequences and the shared event cache.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Build;
import android.util.LongSparseArray;
import android.util.TypedValue;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.PriorityQueue;

public final class PointerPacketEncoder {
    public static final Matrix identityMatrix = new Matrix();
    /**
     * Process-wide TrackedEvents instance shared by every encoder; writePointer stores event
     * copies in it only when cacheEvents is true.
     */
    public final TrackedEvents eventCache;
    public final boolean cacheEvents;
    public final io.flutter.embedding.engine.renderer.FlutterRenderer renderer;
    /**
     * Maps a device key (pointer id and tool type) to the transformed position where a pan/zoom
     * sequence started; an entry exists only while that sequence is active.
     */
    public final HashMap pointerPositions = new HashMap();
    public int cachedItemHeight;

    public PointerPacketEncoder(io.flutter.embedding.engine.renderer.FlutterRenderer renderer, boolean cacheEvents) {
        this.renderer = renderer;
        TrackedEvents shared = TrackedEvents.shared;
        if (shared == null) {
            shared = new TrackedEvents((byte) 6);
            TrackedEvents.shared = shared;
        }
        this.eventCache = shared;
        this.cacheEvents = cacheEvents;
    }

    /**
     * Maps a masked action to a change code: ACTION_DOWN and ACTION_POINTER_DOWN give 4, ACTION_UP
     * and ACTION_POINTER_UP give 6, ACTION_MOVE gives 5, ACTION_HOVER_MOVE and ACTION_SCROLL give
     * 3, ACTION_CANCEL gives 0, and any other action, such as ACTION_HOVER_ENTER, gives -1.
     */
    public static int mapPointerKind(int actionMasked) {
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked == 5) {
                    return 4;
                }
                if (actionMasked != 6) {
                    if (actionMasked == 2) {
                        return 5;
                    }
                    if (actionMasked != 7) {
                        if (actionMasked == 3) {
                            return 0;
                        }
                        if (actionMasked != 8) {
                            return -1;
                        }
                    }
                    return 3;
                }
            }
            return 6;
        }
        return 4;
    }

    // Writes one 288-byte pointer record into the packet.
    public final void writePointer(MotionEvent motionEvent, int pointerIndex, int change, int platformData, Matrix matrix, ByteBuffer byteBuffer, Context context) {
        char kind;
        // -1 marks an action with no change code; no bytes are written for it.
        if (change == -1) {
            return;
        }
        int pointerId = motionEvent.getPointerId(pointerIndex);
        int toolType = motionEvent.getToolType(pointerIndex);
        // Packs pointer id and tool type into one key; pointer id 2 with a finger (tool type 1)
        // gives 2<<3|1 = 17.
        int device = (pointerId << 3) | (toolType & 7);
        int pointerToolType = motionEvent.getToolType(pointerIndex);
        // Tool type becomes the record's kind: finger 0, mouse 1, stylus 2, eraser 3, anything
        // else 5.
        if (pointerToolType != 1) {
            if (pointerToolType != 2) {
                if (pointerToolType != 3) {
                    kind = pointerToolType != 4 ? (char) 5 : (char) 3;
                } else {
                    kind = 1;
                }
            } else {
                kind = 2;
            }
        } else {
            kind = 0;
        }
        float[] position = {motionEvent.getX(pointerIndex), motionEvent.getY(pointerIndex)};
        matrix.mapPoints(position);
        long buttons = 0;
        if (kind == 1) {
            buttons = motionEvent.getButtonState() & 31;
            // A buttonless press from a plain mouse source records its start position, so this and
            // later records for the key are written as pan/zoom.
            if (buttons == 0 && motionEvent.getSource() == InputDevice.SOURCE_MOUSE && change == 4) {
                this.pointerPositions.put(Integer.valueOf(device), position);
            }
        } else if (kind == 2) {
            // Stylus buttons come from bits 4 to 7 of the button state.
            buttons = (motionEvent.getButtonState() >> 4) & 15;
        }
        // A stored start position means this pointer is reported as a pan/zoom gesture.
        boolean panZoom = this.pointerPositions.containsKey(Integer.valueOf(device));
        int panZoomChange = -1;
        // In pan/zoom, change 4 maps to 7, 5 to 8, and 6 or 0 to 9; any other change writes
        // nothing.
        if (panZoom) {
            if (change == 4) {
                panZoomChange = 7;
            } else if (change == 5) {
                panZoomChange = 8;
            } else if (change == 6 || change == 0) {
                panZoomChange = 9;
            }
            if (panZoomChange == -1) {
                return;
            }
        }
        long eventId = 0;
        if (this.cacheEvents) {
            TrackedEvents events = this.eventCache;
            events.getClass();
            // With caching on, the event gets the next counter id, an obtained copy is stored
            // under it and the id is queued; otherwise the id is 0.
            long nextId = EventIds.counter.incrementAndGet();
            MotionEvent copy = MotionEvent.obtain(motionEvent);
            ((LongSparseArray) events.eventsById).put(nextId, copy);
            ((PriorityQueue) events.pendingIds).add(Long.valueOf(nextId));
            eventId = nextId;
        }
        int actionMasked = motionEvent.getActionMasked();
        int scrollSignal = actionMasked == 8 ? 1 : 0;
        // Event time in milliseconds becomes microseconds: 1500 ms is written as 1500000.
        long eventTime = motionEvent.getEventTime() * 1000;
        byteBuffer.putLong(eventId);
        byteBuffer.putLong(eventTime);
        if (panZoom) {
            byteBuffer.putLong(panZoomChange);
            byteBuffer.putLong(4L);
        } else {
            byteBuffer.putLong(change);
            byteBuffer.putLong(kind);
        }
        byteBuffer.putLong(scrollSignal);
        byteBuffer.putLong(device);
        byteBuffer.putLong(0L);
        if (panZoom) {
            float[] start = (float[]) this.pointerPositions.get(Integer.valueOf(device));
            byteBuffer.putDouble(start[0]);
            byteBuffer.putDouble(start[1]);
        } else {
            byteBuffer.putDouble(position[0]);
            byteBuffer.putDouble(position[1]);
        }
        byteBuffer.putDouble(0.0d);
        byteBuffer.putDouble(0.0d);
        byteBuffer.putLong(buttons);
        byteBuffer.putLong(0L);
        byteBuffer.putLong(0L);
        byteBuffer.putDouble(motionEvent.getPressure(pointerIndex));
        double pressureMin;
        double pressureMax;
        InputDevice.MotionRange pressureRange;
        // Without a device or a pressure range, the range defaults to 0..1.
        if (motionEvent.getDevice() == null || (pressureRange = motionEvent.getDevice().getMotionRange(2)) == null) {
            pressureMin = 0.0d;
            pressureMax = 1.0d;
        } else {
            pressureMin = pressureRange.getMin();
            pressureMax = pressureRange.getMax();
        }
        byteBuffer.putDouble(pressureMin);
        byteBuffer.putDouble(pressureMax);
        if (kind == 2) {
            byteBuffer.putDouble(motionEvent.getAxisValue(24, pointerIndex));
            byteBuffer.putDouble(0.0d);
        } else {
            byteBuffer.putDouble(0.0d);
            byteBuffer.putDouble(0.0d);
        }
        byteBuffer.putDouble(motionEvent.getSize(pointerIndex));
        byteBuffer.putDouble(motionEvent.getToolMajor(pointerIndex));
        byteBuffer.putDouble(motionEvent.getToolMinor(pointerIndex));
        byteBuffer.putDouble(0.0d);
        byteBuffer.putDouble(0.0d);
        byteBuffer.putDouble(motionEvent.getAxisValue(8, pointerIndex));
        if (kind == 2) {
            byteBuffer.putDouble(motionEvent.getAxisValue(25, pointerIndex));
        } else {
            byteBuffer.putDouble(0.0d);
        }
        byteBuffer.putLong(platformData);
        if (scrollSignal == 1) {
            double horizontalFactor;
            double verticalFactor;
            // Scroll deltas exist only for ACTION_SCROLL. sendPointerEvent always passes a null
            // context, so its records use 48 for both factors; with a context, API 26 and later
            // use scaled ViewConfiguration factors.
            if (context != null) {
                int sdkInt = Build.VERSION.SDK_INT;
                horizontalFactor = sdkInt >= Build.VERSION_CODES.O ? ViewConfiguration.get(context).getScaledHorizontalScrollFactor() : listItemHeight(context);
                verticalFactor = sdkInt >= Build.VERSION_CODES.O ? ViewConfiguration.get(context).getScaledVerticalScrollFactor() : listItemHeight(context);
            } else {
                horizontalFactor = 48.0d;
                verticalFactor = 48.0d;
            }
            // Axes are negated: a vertical scroll of 1.0 with factor 48 gives scrollY = -48.
            double scrollX = horizontalFactor * (-motionEvent.getAxisValue(10, pointerIndex));
            double scrollY = verticalFactor * (-motionEvent.getAxisValue(9, pointerIndex));
            byteBuffer.putDouble(scrollX);
            byteBuffer.putDouble(scrollY);
        } else {
            byteBuffer.putDouble(0.0d);
            byteBuffer.putDouble(0.0d);
        }
        if (panZoom) {
            float[] start = (float[]) this.pointerPositions.get(Integer.valueOf(device));
            // Pan offset is the current position minus the start: start (100, 50) and current
            // (130, 40) give (30, -10).
            byteBuffer.putDouble(position[0] - start[0]);
            byteBuffer.putDouble(position[1] - start[1]);
        } else {
            byteBuffer.putDouble(0.0d);
            byteBuffer.putDouble(0.0d);
        }
        byteBuffer.putDouble(0.0d);
        byteBuffer.putDouble(0.0d);
        byteBuffer.putDouble(1.0d);
        byteBuffer.putDouble(0.0d);
        byteBuffer.putLong(0L);
        // Removal waits until after the end record is written, so every record of the sequence,
        // the last included, can read the start.
        if (panZoom && panZoomChange == 9) {
            this.pointerPositions.remove(Integer.valueOf(device));
        }
    }

    public final int listItemHeight(Context context) {
        int height = this.cachedItemHeight;
        // Resolves the theme's listPreferredItemHeight in pixels once and caches it; if the
        // attribute does not resolve, 48 is returned without caching, so later calls try again.
        if (height == 0) {
            TypedValue typedValue = new TypedValue();
            if (!context.getTheme().resolveAttribute(android.R.attr.listPreferredItemHeight, typedValue, true)) {
                return 48;
            }
            return this.cachedItemHeight = (int) typedValue.getDimension(context.getResources().getDisplayMetrics());
        }
        return height;
    }

    public final void sendPointerEvent(MotionEvent motionEvent, Matrix matrix) {
        int actionMasked = motionEvent.getActionMasked();
        int change = mapPointerKind(motionEvent.getActionMasked());
        // Down covers the first and later pointers (actions 0 and 5); up covers actions 1 and 6.
        int isDown = (actionMasked == 0 || actionMasked == 5) ? 1 : 0;
        int isUp = (isDown == 0 && (actionMasked == 1 || actionMasked == 6)) ? 1 : 0;
        int toolType = motionEvent.getToolType(motionEvent.getActionIndex());
        char kind = toolType != 1 ? toolType != 2 ? toolType != 3 ? toolType != 4 ? (char) 5 : (char) 3 : (char) 1 : (char) 2 : (char) 0;
        // A lifted touch pointer gets an extra record.
        int extraRecord = (isUp != 0 && kind == 0) ? 1 : 0;
        int pointerCount = motionEvent.getPointerCount();
        // The largest case, the up branch, writes at most pointerCount + extraRecord records, so
        // this buffer always fits.
        ByteBuffer packet = ByteBuffer.allocateDirect((pointerCount + extraRecord) * 288);
        packet.order(ByteOrder.LITTLE_ENDIAN);
        if (isDown != 0) {
            writePointer(motionEvent, motionEvent.getActionIndex(), change, 0, matrix, packet, null);
        } else if (isUp != 0) {
            // On an up, every other finger pointer is first reported with change 5 and platform
            // data 1, then the lifted pointer with its own change code.
            for (int i = 0; i < pointerCount; i++) {
                if (i != motionEvent.getActionIndex() && motionEvent.getToolType(i) == 1) {
                    writePointer(motionEvent, i, 5, 1, matrix, packet, null);
                }
            }
            writePointer(motionEvent, motionEvent.getActionIndex(), change, 0, matrix, packet, null);
            if (extraRecord != 0) {
                // The extra record repeats the lifted finger with change 2.
                writePointer(motionEvent, motionEvent.getActionIndex(), 2, 0, matrix, packet, null);
            }
        } else {
            for (int i = 0; i < pointerCount; i++) {
                // Other actions report every pointer with platform data packing the count: 3
                // pointers give (3<<8)|2 = 770.
                writePointer(motionEvent, i, change, (pointerCount << 8) | 2, matrix, packet, null);
            }
        }
        // The byte length passed to dispatch must be a whole number of records; anything else goes
        // to Checks.fail instead of being sent.
        if (packet.position() % 288 == 0) {
            this.renderer.flutterJNI.dispatchPointerDataPacket(packet, packet.position());
        } else {
            Checks.fail("Packet position is not on field boundary");
        }
    }
}
