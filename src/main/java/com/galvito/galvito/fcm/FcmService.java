/*
 * Forwards Firebase Cloud Messaging callbacks to the main thread. A message with non-empty data
 * has that data serialized as a JSON object string and posted as a task; messages with empty data
 * are dropped. Each new token is posted as a separate task on the same handler.
 */
package com.galvito.galvito.fcm;

import android.os.Handler;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.json.JSONObject;

import unnamed.FcmRegistry;
import unnamed.MessageTask;
import unnamed.TokenTask;
import unnamed.RemoteMessage;

public final class FcmService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        if (message.getData().isEmpty()) {
            return;
        }

        Handler mainHandler = FcmRegistry.mainHandler;
        // The data map becomes one JSON object with the same keys, such as {"type":"call"} for a
        // single entry.
        String jsonPayload = new JSONObject(message.getData()).toString();
        jsonPayload.getClass();
        FcmRegistry.mainHandler.post(new MessageTask(jsonPayload, this, (byte) 6));
    }

    @Override
    public final void onNewToken(String token) {
        token.getClass();

        FcmRegistry.mainHandler.post(new TokenTask(token, (byte) 5));
    }
}
