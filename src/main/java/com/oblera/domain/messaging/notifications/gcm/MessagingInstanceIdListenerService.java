/*
 * When Play services signals a refreshed instance ID token, starts the subclass-supplied
 * RegistrationIntentService so that service reruns messaging initialization.
 */
package com.oblera.domain.messaging.notifications.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public abstract class MessagingInstanceIdListenerService extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {
        Intent intent = new Intent(this, provideRegistrationService());
        startService(intent);
    }

    protected abstract Class<? extends RegistrationIntentService> provideRegistrationService();
}
