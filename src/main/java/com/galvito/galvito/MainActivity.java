/*
 * Hosts the Flutter UI and links it to native code. When an engine is configured it builds the
 * intent bridge, attaches the watch, FCM, call service and app signature method channels, and
 * publishes the FCM channel in a shared registry, destroying any background engine held there.
 * onCreate and onNewIntent first switch lock-screen display on or off depending on whether the
 * intent is a call notification, then pass the intent to the bridge. Permission results with
 * request code 7341 pick one of two callbacks stored on the bridge, clear both, and run the chosen
 * one.
 */
package com.galvito.galvito;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import java.util.Objects;

import unnamed.Bootstrap;
import unnamed.CallMethodHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ChainedProvider;
import unnamed.FcmMethodHandler;
import unnamed.FcmRegistry;
import unnamed.MultiTypeHandler;
import unnamed.ServiceLocator;
import unnamed.SignatureMethodHandler;
import unnamed.StringSearch;
import unnamed.SystemChannelHandler;
import unnamed.FlutterEngine;
import unnamed.ChannelMessenger;
import unnamed.PlatformChannel;
import unnamed.FlutterFragment;
import unnamed.FlutterFragmentActivity;

/**
 * Registers the app's channels on the engine in configureFlutterEngine, and shows over the lock screen only while the
 * current intent comes from a call notification.
 */
public final class MainActivity extends FlutterFragmentActivity {
    /**
     * Null until configureFlutterEngine assigns it; onCreate, onNewIntent and
     * onRequestPermissionsResult each check for null, so nothing is forwarded to the bridge before
     * that.
     */
    public SystemChannelHandler intentBridge;

    @Override
    public final void configureFlutterEngine(FlutterEngine flutterEngine) {
        flutterEngine.getClass();

        FlutterFragment fragment = this.flutterFragment;
        if (fragment == null) {
            // When the field is not set, the fragment registered under the tag "flutter_fragment"
            // is used to decide whether the engine came from the host.
            fragment = (FlutterFragment) getSupportFragmentManager().findByTag("flutter_fragment");
        }
        // Plugins are registered here unless a fragment is found whose engine came from the host.
        if (fragment == null || !fragment.delegate.isFlutterEngineFromHost) {
            Bootstrap.registerPlugins(flutterEngine);
        }

        intentBridge = new SystemChannelHandler(
            this,
            Objects.requireNonNull(flutterEngine.dartExecutor.binaryMessenger));

        ChannelMessenger messenger = flutterEngine.dartExecutor.binaryMessenger;
        messenger.getClass();
        Context appContext = this.getApplicationContext();
        new PlatformChannel(messenger, "com.galvito.galvito/watch")
            .setCallHandler(new MultiTypeHandler(appContext, (byte) 0));

        Context context = getApplicationContext();
        context.getClass();
        Bootstrap.configure(context, ServiceLocator.provideSettings(context));
        // The current provider is wrapped only once per process.
        if (!Bootstrap.providerChained) {
            Bootstrap.providerChained = true;
            // The new provider receives the previous one, so the flag prevents repeated engine
            // configuration from wrapping an already wrapped provider again.
            ChainedProvider previous = ServiceLocator.provider;
            ServiceLocator.provider = new ChainedProvider(previous, context);
        }

        ChannelMessenger fcmMessenger = flutterEngine.dartExecutor.binaryMessenger;
        fcmMessenger.getClass();
        Context fcmContext = getApplicationContext();
        fcmContext.getClass();
        PlatformChannel fcmChannel = new PlatformChannel(fcmMessenger, "com.galvito.galvito/fcm");
        fcmChannel.setCallHandler(new FcmMethodHandler(fcmContext, false, fcmChannel));
        // The registry holds the channel of the most recently configured engine; cleanUpFlutterEngine clears it.
        FcmRegistry.channel = fcmChannel;
        // A background engine is no longer needed once the UI engine is attached.
        FlutterEngine backgroundEngine = FcmRegistry.backgroundEngine;
        if (backgroundEngine != null) {
            backgroundEngine.destroy();
        }
        // All three background fields are reset together, so the registry no longer points at the
        // destroyed engine, its handle or its started state.
        FcmRegistry.backgroundEngine = null;
        FcmRegistry.backgroundHandle = null;
        FcmRegistry.backgroundStarted = false;

        ChannelMessenger callMessenger = flutterEngine.dartExecutor.binaryMessenger;
        callMessenger.getClass();
        // The call service and signature handlers get the activity itself, while the watch and FCM
        // handlers get the application context.
        new PlatformChannel(callMessenger, "com.galvito.galvito/call_service")
            .setCallHandler(new CallMethodHandler(this, (byte) 0));

        ChannelMessenger sigMessenger = flutterEngine.dartExecutor.binaryMessenger;
        sigMessenger.getClass();
        new PlatformChannel(sigMessenger, "com.galvito.galvito/app_signature")
            .setCallHandler(new SignatureMethodHandler(this, (byte) 1));
    }

    @Override
    public final void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
        // Clears the channel stored by configureFlutterEngine.
        flutterEngine.getClass();
        FcmRegistry.channel = null;
    }

    public final void setShowOverLockScreen(boolean show) {
        // From API 27 the activity has its own show-when-locked and turn-screen-on switches; older
        // versions add or clear the matching window flags together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(show);
            setTurnScreenOn(show);
        } else {
            Window window = getWindow();
            if (show) {
                window.addFlags(
                    android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            } else {
                window.clearFlags(
                    android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            }
        }
    }

    /**
     * Either notification-selection action qualifies, but the payload extra must also contain the
     * quoted key "callId", so a payload like {"callId":"42"} returns true while a null intent,
     * other actions or a missing payload return false.
     */
    public static boolean isCallNotificationIntent(Intent intent) {
        boolean fromCallNotification =
            Intrinsics.areEqual(intent != null ? intent.getAction() : null, "SELECT_NOTIFICATION")
            || Intrinsics.areEqual(intent != null ? intent.getAction() : null, "SELECT_FOREGROUND_NOTIFICATION");
        if (!fromCallNotification) {
            return false;
        }
        // The intent cannot be null here, because a null intent has a null action and returned
        // false above.
        String payload = intent.getStringExtra("payload");
        return payload != null && StringSearch.contains(payload, "\"callId\"", false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent launchIntent = getIntent();
        setShowOverLockScreen(isCallNotificationIntent(launchIntent));

        // A non-null savedInstanceState means the activity is being recreated, so its launch
        // intent is not sent to the bridge a second time.
        if (savedInstanceState == null && intentBridge != null) {
            intentBridge.handleIntent(getIntent());
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the original launch
        // intent.
        setIntent(intent);
        setShowOverLockScreen(isCallNotificationIntent(intent));
        if (intentBridge != null) {
            intentBridge.handleIntent(intent);
        }
    }

    @Override
    public final void onRequestPermissionsResult(
        int requestCode,
        String[] permissions,
        int[] grantResults
    ) {
        permissions.getClass();
        grantResults.getClass();

        // Other request codes, or a result arriving before the bridge exists, get the default
        // handling.
        if (intentBridge == null || requestCode != 7341) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty result counts as denied.
        boolean allGranted = grantResults.length != 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }

        // Granted runs sharedData, otherwise pendingEvent; both fields are cleared before the
        // call, so a later result cannot run either callback again.
        Function0 callback = allGranted ? intentBridge.sharedData : intentBridge.pendingEvent;
        intentBridge.sharedData = null;
        intentBridge.pendingEvent = null;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Lock-screen display lasts only while the activity is visible; the next call notification
        // intent turns it back on.
        setShowOverLockScreen(false);
    }
}
