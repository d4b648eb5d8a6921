/*
 * Tests the "call_service" channel and CallService. A "start" call must start the service, which
 * then posts its ongoing-call notification and runs in the foreground with the types the arguments
 * and granted permissions allow. A "stop" call must stop the service. Without any permitted type,
 * the service stops itself instead.
 */
package com.galvito.galvito.call;

import static com.galvito.galvito.MainActivityTest.call;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import com.galvito.galvito.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import unnamed.PlatformChannel.Envelope;

@RunWith(RobolectricTestRunner.class)
public class CallServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void channelStartsTheOngoingCallAndStopsIt() {
        // Granting RECORD_AUDIO makes the microphone type available to the service.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Map<String, Object> args = Map.of("video", true, "title", "Ana", "screenShare", true);
        assertEquals(Envelope.SUCCESS, call(activity, "call_service", "start", args).kind);
        // Robolectric only records started services, so the recorded intent is run by hand to make
        // the service go foreground.
        Intent started = shadowOf(app).getNextStartedService();
        CallService service = Robolectric.buildService(CallService.class, started).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(1314409539, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("Ongoing call", shadowOf(notification).getContentTitle());
        assertEquals("Ana", shadowOf(notification).getContentText());
        assertEquals(Notification.FLAG_ONGOING_EVENT, notification.flags & Notification.FLAG_ONGOING_EVENT);
        // Both types are expected: video and screenShare are true and RECORD_AUDIO is granted.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE | ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION,
            service.getForegroundServiceType());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(Envelope.SUCCESS, call(activity, "call_service", "stop", null).kind);
        assertEquals(started.getComponent(), shadowOf(app).getNextStoppedService().getComponent());
        // A method the channel does not handle answers NOT_IMPLEMENTED.
        assertEquals(Envelope.NOT_IMPLEMENTED, call(activity, "call_service", "pause", null).kind);
    }

    @Test
    public void stopsWithoutAnyPermittedType() {
        // No permission is granted in this test, so even with video requested the service must
        // stop itself without posting a foreground notification.
        CallService service = Robolectric.buildService(CallService.class, new Intent().putExtra("video", true))
            .create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(shadowOf(service).getLastForegroundNotification());
    }
}
