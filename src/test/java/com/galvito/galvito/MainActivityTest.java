/*
 * Robolectric tests for MainActivity's engine wiring, driven through the static call helper that
 * CallServiceTest and FcmServiceTest also use. They check that starting the activity replaces a
 * leftover background engine and answers on five channels. They also check that shared singletons
 * survive a second start and that destroying the activity releases its engine. Further tests cover
 * how call payloads in notification intents toggle the lock-screen flags, the signature-hash
 * channel's reply, and the forwarding of permission results.
 */
package com.galvito.galvito;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;

import java.security.MessageDigest;
import java.util.List;

import unnamed.*;
import unnamed.PlatformChannel.Envelope;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Sends the call as if from Dart on "com.galvito.galvito/<channel>" and stores the reply in a
     * one-element array from the callback. The result is null unless the handler replies before
     * sendFromDart returns, so asynchronous handlers cannot be tested through this helper.
     */
    public static Envelope call(MainActivity activity, String channel, String method, Object args) {
        Envelope[] reply = new Envelope[1];
        activity.engine.dartExecutor.binaryMessenger.sendFromDart("com.galvito.galvito/" + channel, new MethodCallData(method, args), r -> reply[0] = (Envelope) r);
        return reply[0];
    }

    private static ActivityController<MainActivity> start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void startConfiguresTheEngine() {
        // Sets up leftover background-engine state in FcmRegistry; starting the activity must
        // destroy that engine and clear the handle, the flag and the engine reference.
        FlutterEngine background = new FlutterEngine(RuntimeEnvironment.getApplication());
        FcmRegistry.backgroundEngine = background;
        FcmRegistry.backgroundHandle = 5L;
        FcmRegistry.backgroundStarted = true;
        MainActivity first = start(null).get();
        for (String channel : new String[] {"system", "watch", "fcm", "call_service", "app_signature"}) {
            assertNotNull(channel, call(first, channel, "unknownMethod", null));
        }
        assertTrue(background.destroyed);
        assertNull(FcmRegistry.backgroundEngine);
        assertNull(FcmRegistry.backgroundHandle);
        assertFalse(FcmRegistry.backgroundStarted);
        // The provider created by the first start must be reused by the second start rather than
        // replaced.
        ChainedProvider provider = ServiceLocator.provider;
        assertNotNull(provider);
        // Clearing the settings proves that the second start rebuilds them.
        Bootstrap.settings = null;
        ActivityController<MainActivity> second = start(null);
        assertNotNull(Bootstrap.settings);
        assertSame(provider, ServiceLocator.provider);
        second.destroy();
        assertNull(FcmRegistry.channel);
        assertTrue(second.get().engine.destroyed);
    }

    @Test
    public void lockScreenFollowsCallIntents() {
        // A payload carrying a callId makes the activity show over the lock screen and turn the
        // screen on.
        ActivityController<MainActivity> controller = start(new Intent("SELECT_NOTIFICATION").putExtra("payload", "{\"callId\":\"c1\"}"));
        assertTrue(shadowOf(controller.get()).getShowWhenLocked());
        assertTrue(shadowOf(controller.get()).getTurnScreenOn());
        // A payload without a callId clears show-when-locked again.
        controller.newIntent(new Intent("SELECT_FOREGROUND_NOTIFICATION").putExtra("payload", "{\"id\":1}"));
        assertFalse(shadowOf(controller.get()).getShowWhenLocked());
        // A numeric callId (2) still counts as a call.
        controller.newIntent(new Intent("SELECT_FOREGROUND_NOTIFICATION").putExtra("payload", "{\"callId\":2}"));
        assertTrue(shadowOf(controller.get()).getTurnScreenOn());
        // Pausing and stopping the activity must clear both flags.
        controller.pause().stop();
        assertFalse(shadowOf(controller.get()).getShowWhenLocked());
        assertFalse(shadowOf(controller.get()).getTurnScreenOn());
    }

    @Test
    public void signatureChannelAnswersTheSigningCertificateHashes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
        ((ShadowSigningInfo) Shadow.extract(signing)).setSignatures(new Signature[] {new Signature(new byte[] {1, 2, 3})});
        // Installs one signing certificate with bytes {1,2,3}; the expected reply is a one-entry
        // list of its SHA-1 in Base64 with no line wrap.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = signing;
        Envelope reply = call(start(null).get(), "app_signature", "getSignatureHashes", null);
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(new byte[] {1, 2, 3});
        assertEquals(List.of(Base64.encodeToString(sha1, Base64.NO_WRAP)), reply.result);
    }

    @Test
    public void otherPermissionResultsReachThePluginsListeners() {
        MainActivity activity = start(null).get();
        RecordAudioPermissionHandler plugin = new RecordAudioPermissionHandler(activity);
        activity.engine.permissionListeners.add(plugin);
        Object[] answer = new Object[1];
        plugin.pendingResults.add(new PendingResult(new MethodResult() {
            public void success(Object result) { answer[0] = result; }
            public void error(String code, String message, Object details) { }
            public void notImplemented() { }
        }));
        // Request code 1001 with grant result 0 (PERMISSION_GRANTED) must reach the handler's
        // pending result as Boolean.TRUE.
        activity.onRequestPermissionsResult(1001, new String[] {"android.permission.RECORD_AUDIO"}, new int[] {0});
        assertEquals(Boolean.TRUE, answer[0]);
    }
}
