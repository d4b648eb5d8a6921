/*
 * Tests how FcmService hands messages to Dart. The deliver helper runs the service on one intent
 * and drains the main looper. The toDart helper reads the messages an engine has sent on the "fcm"
 * channel. A data message becomes an onMessage call whose argument is the message's extras as a
 * JSON string. It goes to the activity's engine, or to a background engine started with the stored
 * callback handle when no UI engine remains. New tokens are sent as onToken and are returned later
 * by getToken.
 */
package com.galvito.galvito.fcm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import static com.galvito.galvito.MainActivityTest.call;

import com.galvito.galvito.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import unnamed.*;
import unnamed.PlatformChannel.Envelope;

@RunWith(RobolectricTestRunner.class)
public class FcmServiceTest {
    /**
     * Keys and values alternate, so an even count is required. Idling the main looper lets any
     * delivery the service posts reach the messenger before the test reads it.
     */
    private static void deliver(String action, String... keysAndValues) {
        Intent intent = new Intent(action);
        for (int i = 0; i < keysAndValues.length; i += 2) intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        Robolectric.buildService(FcmService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keeps only the messages this engine sent on the fcm channel, in the order they were sent.
     */
    private static List<MethodCallData> toDart(FlutterEngine engine) {
        List<MethodCallData> calls = new ArrayList<>();
        for (ChannelMessenger.Outgoing out : engine.dartExecutor.binaryMessenger.toDart) {
            if (out.channel.equals("com.galvito.galvito/fcm")) calls.add((MethodCallData) out.message);
        }
        return calls;
    }

    @Test
    public void dataMessageReachesTheUiEngine() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        deliver("com.google.firebase.MESSAGING_EVENT", "type", "call", "callId", "7");
        MethodCallData call = toDart(activity.engine).get(0);
        assertEquals("onMessage", call.method);
        JSONObject data = new JSONObject((String) call.arguments);
        assertEquals("7", data.getString("callId"));
        assertEquals("call", data.getString("type"));
    }

    @Test
    public void dataMessageWithoutUiEngineStartsTheBackgroundEngine() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The handle is registered while the UI engine is alive; destroying the activity
        // afterwards leaves no UI engine for the deliveries below.
        assertEquals(Envelope.SUCCESS, call(controller.get(), "fcm", "setBackgroundHandle", 42L).kind);
        controller.pause().stop().destroy();
        deliver("com.google.firebase.MESSAGING_EVENT", "callId", "9");
        deliver("com.google.firebase.MESSAGING_EVENT", "callId", "10");
        // Both deliveries must land on the one background engine: two messages, in order, the
        // second carrying "10".
        FlutterEngine background = FcmRegistry.backgroundEngine;
        assertEquals(Long.valueOf(42L), background.dartExecutor.callbackHandle);
        assertEquals(2, toDart(background).size());
        assertEquals("10", new JSONObject((String) toDart(background).get(1).arguments).getString("callId"));
        // The destroyed activity's engine must receive nothing.
        assertTrue(toDart(controller.get().engine).isEmpty());
    }

    @Test
    public void newTokenReachesDartAndGetToken() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The token goes to Dart as a plain string, not as JSON.
        deliver("com.google.firebase.messaging.NEW_TOKEN", "token", "tok-1");
        assertEquals("onToken", toDart(activity.engine).get(0).method);
        assertEquals("tok-1", toDart(activity.engine).get(0).arguments);
        assertEquals("tok-1", call(activity, "fcm", "getToken", null).result);
        assertEquals(Envelope.NOT_IMPLEMENTED, call(activity, "fcm", "deleteToken", null).kind);
    }

    @Test
    public void emptyMessageIsDropped() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        deliver("com.google.firebase.MESSAGING_EVENT");
        assertTrue(toDart(activity.engine).isEmpty());
    }
}
