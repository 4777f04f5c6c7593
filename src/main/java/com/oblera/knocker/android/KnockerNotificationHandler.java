package com.oblera.knocker.android;

import android.content.Context;

import com.oblera.knocker.android.model.KnockerNotification;

/**
 * A listener class that can be registered to receive push notifications events.
 */

public interface KnockerNotificationHandler {
    /**
     * Handle a received notification event. Also provides the information of the application state.
     *
     * @param context The application context.
     * @param notification Received data from a remote message (e.g push notification).
     * @param foregrounded {@code true} if the application is on foreground.
     */
    void handleNotificationReceived(Context context, KnockerNotification notification, boolean foregrounded);
}
