/*
 * Tests three separate roles of NotificationParams, each reached through its own constructor. The
 * first reads notification fields from a Bundle, including localized strings resolved through
 * Resources. The second checks an expected scope against the top of a scope stack. The third keeps
 * an event sink between listen and cancel, and forwards size and frame calls to a surface producer
 * until release.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.os.Bundle;

import io.flutter.view.TextureRegistry;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pieces in NotificationParams: bundle params, CBOR scope stack, event sink, surface producer. */
@RunWith(RobolectricTestRunner.class)
public class NotificationParamsTest {

    @Test
    public void readsNotificationParamsFromABundle() {
        Resources app = RuntimeEnvironment.getApplication().getResources();
        // These Resources resolve only the string "greeting" in package com.example, to id 42, and
        // every other lookup gives 0; getString returns a two-placeholder format.
        Resources res = new Resources(app.getAssets(), app.getDisplayMetrics(), app.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String pkg) {
                return name.equals("greeting") && type.equals("string") && pkg.equals("com.example") ? 42 : 0;
            }

            @Override
            public String getString(int id) {
                return "Hi %1$s, %2$s";
            }
        };
        Bundle bundle = new Bundle();
        bundle.putString("gcm.notification.title_loc_key", "greeting");
        // The two JSON arguments fill %1$s and %2$s, so the title becomes "Hi Ann, 3".
        bundle.putString("gcm.n.title_loc_args", "[\"Ann\", 3]");
        bundle.putString("gcm.n.body_loc_key", "greeting");
        // The body supplies one argument for a format with two placeholders, and the body lookup
        // below returns null.
        bundle.putString("gcm.n.body_loc_args", "[\"Ann\"]");
        bundle.putString("gcm.n.badge", "x1");
        bundle.putString("gcm.n.count", "12");
        bundle.putString("gcm.n.sticky", "TRUE");
        bundle.putString("gcm.notification.e", "1");
        bundle.putString("google.c.a.c_id", "7");
        bundle.putString("from", "123");
        NotificationParams params = new NotificationParams(bundle);
        // This is added after construction; the title lookup below still returns the localized
        // text.
        bundle.putString("gcm.n.title", "set after");

        assertEquals("Hi Ann, 3", params.getLocalizedString(res, "com.example", "gcm.n.title"));
        assertNull(params.getLocalizedString(res, "com.example", "gcm.n.body"));
        // The other package resolves the key to id 0, so no localized title comes back.
        assertNull(params.getLocalizedString(res, "org.other", "gcm.n.title"));
        // The non-numeric "x1" gives null instead of throwing; "12" parses to 12.
        assertNull(params.getInteger("gcm.n.badge"));
        assertEquals(Integer.valueOf(12), params.getInteger("gcm.n.count"));
        // "TRUE" in capitals reads as true, and a missing key reads as false.
        assertTrue(params.getBoolean("gcm.n.sticky"));
        assertFalse(params.getBoolean("gcm.n.absent"));
        assertTrue(NotificationParams.hasNotificationFlag(bundle));
        // Of the eleven keys put into the bundle, only these two survive the filtered copy.
        assertEquals(Set.of("google.c.a.c_id", "from"), params.copyFilteredBundle().keySet());
    }

    @Test
    public void scopeStackChecksTheTopScope() throws IOException {
        // An empty stack reports scope 0 and passes the completion check.
        NotificationParams stack = new NotificationParams((byte) 7);
        assertEquals(0, stack.currentScope());
        stack.checkScopeComplete();
        // The cast exposes the backing deque, so the test can push scope values directly.
        ArrayDeque<Long> scopes = (ArrayDeque<Long>) stack.delegate;
        scopes.push(5L);
        // With 5 on top, both 5 and 9 are accepted.
        stack.expectScope(5);
        stack.expectScope(9);
        scopes.push(-1L);
        // With -1 or -2 on top, expecting 5 throws an IOException, while expecting -2 matches a
        // top of -2.
        assertThrows(IOException.class, () -> stack.expectScope(5));
        scopes.push(-2L);
        assertThrows(IOException.class, () -> stack.expectScope(5));
        stack.expectScope(-2);
        // Three entries are still on the stack, so the completion check throws.
        assertThrows(IOException.class, stack::checkScopeComplete);
    }

    @Test
    public void keepsTheEventSinkAndForwardsToTheSurfaceProducer() {
        NotificationParams handler = new NotificationParams((byte) 3, false);
        ChannelEventSink sink = new ChannelEventSink();
        // onListen stores the sink in delegate, and onCancel sets delegate back to null.
        handler.onListen(null, sink);
        assertSame(sink, handler.delegate);
        handler.onCancel(null);
        assertNull(handler.delegate);

        TextureRegistry.SurfaceProducer producer = new TextureRegistry.SurfaceProducer(7);
        NotificationParams target = new NotificationParams(producer, (byte) 0);
        target.setSize(320, 240);
        target.scheduleFrame();
        // setSize passes the width and height on to the producer, and scheduleFrame raises its
        // frame count to 1.
        assertEquals(List.of(320, 240), List.of(producer.getWidth(), producer.getHeight()));
        assertEquals(1, producer.framesScheduled);
        target.release();
        // After release, the producer is no longer reachable and scheduleFrame throws a
        // NullPointerException.
        assertThrows(NullPointerException.class, target::scheduleFrame);
    }
}
