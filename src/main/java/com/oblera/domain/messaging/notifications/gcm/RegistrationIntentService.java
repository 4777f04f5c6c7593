/*
 * Reruns messaging initialization on the IntentService worker thread, obtaining
 * InitializeMessaging from the subclass-provided locator; MessagingInstanceIdListenerService
 * starts it when the token refreshes.
 */
package com.oblera.domain.messaging.notifications.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.oblera.domain.messaging.ui.MessagingUIObjectLocator;
import com.oblera.domain.messaging.usecases.InitializeMessaging;

public abstract class RegistrationIntentService extends IntentService {
    private static final String TAG = "RegIntentService";

    public RegistrationIntentService() {
        // TAG also names the IntentService worker thread.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            MessagingUIObjectLocator messagingObjectLocator = provideObjectLocator();
            InitializeMessaging initializeMessaging = messagingObjectLocator.provideInitializeMessaging();
            initializeMessaging.initialize();
        } catch (Exception e) {
            Log.d(TAG, "Failed to complete token refresh", e);
        }
    }

    // The UI locator: it is the one that provides InitializeMessaging.
    protected abstract MessagingUIObjectLocator provideObjectLocator();
}
