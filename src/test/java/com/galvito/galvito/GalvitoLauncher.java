package com.galvito.galvito;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import unnamed.ChannelMessenger;
import unnamed.DeviceCalendarProvider;
import unnamed.DeviceKeyStore;
import unnamed.MethodCallData;

/**
 * Starts MainActivity as the host would and plays the Dart side: mvn -q test -Dtest=GalvitoLauncher
 * -Dlaunch.intent="key=value;..." (action, data, type, extra.NAME string, uri.NAME Uri, uris.NAME Uris split by ',')
 * -Dlaunch.calls="channel method [JSON args];..." (system, watch, fcm, call_service, app_signature mean com.galvito.galvito/NAME).
 * -Dlaunch.grant=true grants the permissions the app asks for (else the host denies them).
 * Prints each reply (<-) and each call native code makes to Dart (<=).
 */
@RunWith(RobolectricTestRunner.class)
public class GalvitoLauncher {
    private int shown;
    private ShadowActivity.PermissionsRequest answered;

    @Test
    public void launch() throws Exception {
        DeviceKeyStore.install();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        for (String pair : System.getProperty("launch.intent", "").split(";")) {
            String[] kv = pair.split("=", 2);
            String key = kv[0].trim(), name = key.substring(key.indexOf('.') + 1);
            if (kv.length < 2) continue;
            switch (key.contains(".") ? key.substring(0, key.indexOf('.')) : key) {
                case "action" -> intent.setAction(kv[1]);
                case "data" -> intent.setData(Uri.parse(kv[1]));
                case "type" -> intent.setType(kv[1]);
                case "extra" -> intent.putExtra(name, kv[1]);
                case "uri" -> intent.putExtra(name, Uri.parse(kv[1]));
                case "uris" -> {
                    ArrayList<Uri> uris = new ArrayList<>();
                    for (String u : kv[1].split(",")) uris.add(Uri.parse(u));
                    intent.putParcelableArrayListExtra(name, uris);
                }
                default -> throw new IllegalArgumentException("launch.intent key " + key);
            }
        }
        Robolectric.setupContentProvider(DeviceCalendarProvider.class, CalendarContract.AUTHORITY);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        System.out.println("started MainActivity: " + intent + " " + intent.getExtras());
        ChannelMessenger messenger = activity.engine.dartExecutor.binaryMessenger;
        print(messenger);
        for (String spec : System.getProperty("launch.calls", "").split(";(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)")) {
            String[] part = spec.trim().split("\\s+", 3);
            if (part[0].isEmpty()) continue;
            String channel = part[0].matches("system|watch|fcm|call_service|app_signature") ? "com.galvito.galvito/" + part[0] : part[0];
            Object args = part.length < 3 ? null : java(new JSONTokener(part[2]).nextValue());
            System.out.println("-> " + channel + " " + part[1] + " " + args);
            Object[] reply = new Object[1];
            messenger.sendFromDart(channel, new MethodCallData(part[1], args), r -> reply[0] = "<- " + r);
            for (int wait = 0; reply[0] == null && wait < 500; wait++) {
                answerPermissionRequest(activity);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            System.out.println(reply[0] == null ? "<- (no reply within 5 s)" : reply[0]);
            print(messenger);
        }
    }

    /** The host's part: a new permission request is granted with -Dlaunch.grant=true, else denied. */
    private void answerPermissionRequest(MainActivity activity) {
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        if (asked == null || asked == answered) return;
        answered = asked;
        boolean grant = Boolean.getBoolean("launch.grant");
        int[] results = new int[asked.requestedPermissions.length];
        if (grant) Shadows.shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        else Arrays.fill(results, -1);
        System.out.println("host: " + (grant ? "granted " : "denied ") + String.join(",", asked.requestedPermissions));
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    private void print(ChannelMessenger messenger) {
        for (; shown < messenger.toDart.size(); shown++) {
            ChannelMessenger.Outgoing out = messenger.toDart.get(shown);
            System.out.println("<= " + out.channel + " " + (out.message instanceof MethodCallData m ? m.method + " " + m.arguments : out.message));
        }
    }

    private static Object java(Object json) throws Exception {
        if (json instanceof JSONObject object) {
            Map<String, Object> map = new HashMap<>();
            for (String key : (Iterable<String>) object::keys) map.put(key, java(object.get(key)));
            return map;
        }
        if (json instanceof JSONArray array) {
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(java(array.get(i)));
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
