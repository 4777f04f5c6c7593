/*
 * Callback taking a context, a Firebase RemoteMessage and whether the app had been terminated.
 */
package com.oblera.knocker.android;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public interface FallbackNotificationHandler {

    void handleNotification(Context context, RemoteMessage remoteMessage, boolean appWasTerminated);
}
