/*
 * Tests three engine helpers against Robolectric. A two-finger touch in which one finger lifts
 * must be encoded into one packet of fixed-size pointer records. The focus listeners must report
 * viewFocused on the platform-views channel and clear the text-input client when focus is lost. A
 * zero transition animation scale must set a flag in the accessibility bridge's features.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.graphics.Matrix;
import android.provider.Settings;
import android.view.MotionEvent;

import io.flutter.plugin.platform.PlatformViewsController;

import java.nio.ByteBuffer;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlutterEnginePiecesTest {
    @Test
    public void twoPointerUpPacket() {
        io.flutter.embedding.engine.renderer.FlutterRenderer renderer = new io.flutter.embedding.engine.renderer.FlutterRenderer();
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 10 + 100 * i;
        }
        // Pointer 1 lifts: pointer 0 moves (5), pointer 1 goes up (6), then is removed (2).
        new PointerPacketEncoder(renderer, false).sendPointerEvent(MotionEvent.obtain(0, 5, 0x106, 2, props, coords,
            0, 0, 1, 1, 0, 0, 0, 0), new Matrix());
        // One packet holding three records of 288 bytes: 3 × 288 = 864.
        assertEquals(List.of(3 * 288), renderer.flutterJNI.lengths);
        ByteBuffer packet = renderer.flutterJNI.packets.get(0);
        // Record r starts at byte r × 288. The long at byte 16 is the change listed above. The
        // double at byte 56 matches each pointer's x: 10 for pointer 0 and 10 + 100 = 110 for
        // pointer 1.
        for (int r = 0; r < 3; r++) {
            assertEquals(new long[] {5, 6, 2}[r], packet.getLong(r * 288 + 16));
            assertEquals(r == 0 ? 1 : 9, packet.getLong(r * 288 + 40));
            assertEquals(r == 0 ? 10 : 110, packet.getDouble(r * 288 + 56), 0);
        }
    }

    @Test
    public void focusListenersSendViewFocusedAndClearTextInput() {
        ChannelMessenger messenger = new ChannelMessenger();
        io.flutter.plugin.editing.TextInputPlugin textInput = new io.flutter.plugin.editing.TextInputPlugin();
        PlatformViewsController controller = new PlatformViewsController(messenger, textInput);
        // The platform view entry reports its id 7 and the text-input listener its id 8, in that
        // order.
        new FocusChangeListener(controller, new PlatformViewEntry(7)).onFocusChange(null, true);
        new TextInputFocusChangeListener(controller, 8).onFocusChange(null, true);
        for (int i = 0; i < 2; i++) {
            MethodCallData call = (MethodCallData) messenger.toDart.get(i).message;
            assertEquals("flutter/platform_views viewFocused " + (7 + i), messenger.toDart.get(i).channel + " " + call.method + " " + call.arguments);
        }

        textInput.platformViewClient = 8;
        // Losing focus while client 8 is set resets it to -1 and sends nothing more, so two
        // messages remain.
        new TextInputFocusChangeListener(controller, 8).onFocusChange(null, false);
        assertEquals(-1, textInput.platformViewClient);
        assertEquals(2, messenger.toDart.size());
    }

    @Test
    public void animationScaleZeroDisablesAnimations() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // A scale of 0 gives features 4, while 0.5 gives 0.
        Settings.Global.putFloat(resolver, "transition_animation_scale", 0f);
        io.flutter.view.AccessibilityBridge bridge = new io.flutter.view.AccessibilityBridge(resolver);
        assertEquals(4, bridge.features);

        Settings.Global.putFloat(resolver, "transition_animation_scale", 0.5f);
        assertEquals(0, new io.flutter.view.AccessibilityBridge(resolver).features);
    }
}
