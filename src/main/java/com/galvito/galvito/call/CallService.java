/*
 * Runs the foreground service for an ongoing call. Each start command reads the video, title and
 * screenShare extras, builds an ongoing notification in English or Spanish whose tap brings
 * MainActivity forward, and enters the foreground with service types limited by the granted
 * permissions. From Android 11 on, the service stops itself when no type applies. Start commands
 * return START_NOT_STICKY, and removing the app's task stops the service.
 */
package com.galvito.galvito.call;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import com.galvito.galvito.MainActivity;
import com.galvito.galvito.R;

import kotlin.jvm.internal.Intrinsics;

import unnamed.CallNotifications;
import unnamed.ForegroundCompat;
import unnamed.NotificationBuilder;
import unnamed.PermissionChecks;

public final class CallService extends Service {

    public static final int defaultFlags = 0;

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported, so clients can only start this service.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent means an audio call titled "Galvito".
        boolean video = intent != null && intent.getBooleanExtra("video", false);
        String callerName = intent != null ? intent.getStringExtra("title") : null;
        if (callerName == null) {
            callerName = "Galvito";
        }

        // Only the first locale counts; any language other than "en" gets the Spanish title and
        // channel name.
        String lang = getResources().getConfiguration().getLocales().get(0).getLanguage();
        boolean english = Intrinsics.areEqual(lang, "en");
        String title = english ? "Ongoing call" : "Llamada en curso";

        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        nm.getClass();

        // Notification channels exist from API 26, so the channel is created only there; the
        // builder names "galvito_call_ongoing" in every case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CallNotifications.prepareChannels();

            String channelName = english ? "Ongoing call" : "Llamada en curso";
            NotificationChannel ongoing = new NotificationChannel(
                "galvito_call_ongoing",
                channelName,
                NotificationManager.IMPORTANCE_LOW);
            nm.createNotificationChannel(ongoing);
        }

        // SINGLE_TOP lets an existing MainActivity at the top receive the intent through
        // onNewIntent instead of opening a second instance.
        Intent openApp = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent openPi = PendingIntent.getActivity(
            this,
            0,
            openApp,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationBuilder nb = new NotificationBuilder(this, "galvito_call_ongoing");
        nb.notification.icon = R.drawable.ic_stat_galvito;
        nb.contentTitle = NotificationBuilder.styled(title);
        nb.contentText = NotificationBuilder.styled(callerName);
        nb.category = "call";
        nb.setFlag(Notification.FLAG_ONGOING_EVENT, true);

        nb.contentIntent = openPi;

        Notification notification = nb.build();
        notification.getClass();

        // Foreground service types are limited to what the granted permissions allow.
        int serviceTypes = 0;
        // The camera type needs both a video call and the camera permission, while the microphone
        // type needs only the audio permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (PermissionChecks.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                serviceTypes |= ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE;
            }
            if (video && PermissionChecks.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                serviceTypes |= ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA;
            }
        }
        // Screen sharing adds the media projection type from API 29, without a permission check
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && intent != null && intent.getBooleanExtra("screenShare", false)) {
            serviceTypes |= ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION;
        }

        // Only from API 30 does an empty mask stop the service; on API 29 with no screenShare the
        // mask stays 0 and is still passed to the API 29 start.
        if (serviceTypes == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            stopSelf();
            return START_NOT_STICKY;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundCompat.startForegroundApi34(this, notification, serviceTypes);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundCompat.startForegroundApi29(this, notification, serviceTypes);
        } else {
            // Below API 29 no service types are passed, only the fixed notification id.
            startForeground(1314409539, notification);
        }
        return START_NOT_STICKY;
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        // Closing the app's task ends the call service and its notification.
        stopSelf();
    }
}
