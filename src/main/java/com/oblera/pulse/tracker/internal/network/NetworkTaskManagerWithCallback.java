/*
 * NetworkTaskManager variant for API 26 and later that learns about connectivity through a default
 * network callback. When the system reports the default network as available, the callback calls
 * the inherited postConnectionAvailable. The constructor passes the context, the business-thread
 * handler and the backoff strategy straight to the superclass.
 */
package com.oblera.pulse.tracker.internal.network;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

import com.oblera.pulse.tracker.internal.threads.HandlerWrapper;
import com.oblera.pulse.tracker.internal.utils.ContextUtils;

/**
 * Observes the network with a default network callback (API 26 and later).
 */
@TargetApi(Build.VERSION_CODES.O)
class NetworkTaskManagerWithCallback extends NetworkTaskManager {

    NetworkTaskManagerWithCallback(Context appContext, HandlerWrapper businessThreadHandler, BackoffStrategy backoffStrategy) {
        super(appContext, businessThreadHandler, backoffStrategy);
    }

    @Override
    protected void observeNetwork(Context appContext) {
        // Any exception from getting the service or registering the callback is swallowed; the
        // manager then receives no connectivity callbacks.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) ContextUtils.getSystemService(appContext, Context.CONNECTIVITY_SERVICE);
            // Without a ConnectivityManager no callback is registered, so no connection-available
            // signal ever comes from here.
            if (connectivityManager == null) {
                return;
            }
            connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    postConnectionAvailable();
                }
            });
        } catch (Exception ignored) {
        }
    }
}
