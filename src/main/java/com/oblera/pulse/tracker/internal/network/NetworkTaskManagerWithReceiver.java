/*
 * Network task manager for Android versions below API 26; it watches the connectivity broadcast.
 * Each broadcast posts a check to the business thread. When the check finds a connected active
 * network, postConnectionAvailable reschedules any pending tasks with a reset retry count. A
 * failed check does nothing, so queued tasks then wait for their normal backoff delay.
 */
package com.oblera.pulse.tracker.internal.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.oblera.pulse.tracker.internal.threads.HandlerWrapper;
import com.oblera.pulse.tracker.internal.utils.ContextUtils;

class NetworkTaskManagerWithReceiver extends NetworkTaskManager {

    private final BroadcastReceiver receiver;
    /**
     * Kept here because the parent's handler field is private.
     */
    private final HandlerWrapper businessThreadHandler;

    private final Runnable checkConnectionRunnable;

    NetworkTaskManagerWithReceiver(Context appContext, HandlerWrapper businessThreadHandler, BackoffStrategy backoffStrategy) {
        super(appContext, businessThreadHandler, backoffStrategy);
        this.businessThreadHandler = businessThreadHandler;

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The broadcast only triggers a check, and connectivity is read again on the
                // business thread.
                postCheckConnection();
            }
        };

        checkConnectionRunnable = new Runnable() {
            @Override
            public void run() {
                if (isConnected(appContext)) {
                    postConnectionAvailable();
                }
            }
        };
    }

    @Override
    protected void observeNetwork(Context appContext) {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        ContextUtils.registerReceiver(appContext, receiver, filter);
    }

    void postCheckConnection() {
        businessThreadHandler.post(checkConnectionRunnable);
    }

    @SuppressWarnings("deprecation")
    boolean isConnected(Context appContext) {
        try {
            // A missing service or any exception counts as disconnected, so no early retry is
            // triggered.
            ConnectivityManager connectivityManager = (ConnectivityManager) ContextUtils.getSystemService(appContext, Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return false;
            }
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // A null active network means there is no default network at all.
            return activeNetwork != null && activeNetwork.isConnected();
        } catch (Exception e) {
            return false;
        }
    }
}
