package com.oblera.knocker.android;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * FirebaseMessagingService for Knocker. Handles all messages sent via Firebase Cloud Messaging or
 * custom handler broadcasted by Firebase SDK.
 */

public class KnockerMessagingService extends FirebaseMessagingService {

    private static final String TAG = KnockerMessagingService.class.getSimpleName();

    /**
     * Called when a message is received from Firebase Cloud Messaging or a custom service.
     * It decides whether if it's a knocker notification or a custom one and notifies the user if
     * needed.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "Received message from: " + remoteMessage.getFrom());
        // The base context is passed on, and Knocker decides whether the message is a Knocker
        // notification or goes to the fallback handler.
        Knocker.onMessageReceived(getBaseContext(), remoteMessage);
    }

    /**
     * Called when Firebase registers a new unique token for the device.
     *
     * @param token The Firebase Cloud Messaging unique ID for this device.
     */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token");
        // Each new Firebase token is forwarded so Knocker can save it and notify the token
        // callback.
        Knocker.onTokenRefresh(token);
    }

}
