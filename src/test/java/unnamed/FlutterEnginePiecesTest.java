package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.graphics.Matrix;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import io.flutter.plugin.platform.c;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlutterEnginePiecesTest {
    @Test
    public void twoPointerUpSendsOneRecordPerPointerPlusTheLiftedOne() {
        io.flutter.embedding.engine.renderer.e renderer = new io.flutter.embedding.engine.renderer.e();
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 10 + 100 * i;
            coords[i].y = 20;
        }
        // Pointer 1 lifts while pointer 0 stays down.
        MotionEvent event = MotionEvent.obtain(0, 5, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
            2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        new PointerPacketEncoder(renderer, true).sendPointerEvent(event, new Matrix());

        assertEquals(1, renderer.a.packets.size());
        assertEquals(3 * 288, (int) renderer.a.lengths.get(0));
        ByteBuffer packet = renderer.a.packets.get(0);
        long[] changes = {5, 6, 2};
        long[] devices = {1, 9, 9};
        double[] xs = {10, 110, 110};
        for (int r = 0; r < 3; r++) {
            int base = r * 288;
            assertTrue(packet.getLong(base) > 0);
            assertEquals(5000, packet.getLong(base + 8));
            assertEquals(changes[r], packet.getLong(base + 16));
            assertEquals(0, packet.getLong(base + 24));
            assertEquals(devices[r], packet.getLong(base + 40));
            assertEquals(xs[r], packet.getDouble(base + 56), 0);
        }
    }

    @Test
    public void focusListenersSendViewFocusedAndClearTextInput() {
        ChannelMessenger messenger = new ChannelMessenger();
        io.flutter.plugin.editing.b textInput = new io.flutter.plugin.editing.b();
        c controller = new c(messenger, textInput);
        View view = new View(RuntimeEnvironment.getApplication());

        new FocusChangeListener(controller, new PlatformViewEntry(7)).onFocusChange(view, true);
        new FocusChangeListener2(controller, 8).onFocusChange(view, true);
        assertEquals(2, messenger.toDart.size());
        MethodCallData call = (MethodCallData) messenger.toDart.get(1).message;
        assertEquals("flutter/platform_views", messenger.toDart.get(1).channel);
        assertEquals("viewFocused", call.method);
        assertEquals(8, call.arguments);
        assertEquals(7, ((MethodCallData) messenger.toDart.get(0).message).arguments);

        textInput.platformViewClient = 8;
        new FocusChangeListener2(controller, 8).onFocusChange(view, false);
        assertEquals(-1, textInput.platformViewClient);
        assertEquals(2, messenger.toDart.size());
    }

    @Test
    public void animationScaleZeroDisablesAnimations() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Global.putFloat(resolver, "transition_animation_scale", 0f);
        io.flutter.view.a bridge = new io.flutter.view.a(resolver);
        assertEquals(4, bridge.features);

        Settings.Global.putFloat(resolver, "transition_animation_scale", 0.5f);
        resolver.notifyChange(Settings.Global.getUriFor("transition_animation_scale"), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, bridge.features);
    }
}
