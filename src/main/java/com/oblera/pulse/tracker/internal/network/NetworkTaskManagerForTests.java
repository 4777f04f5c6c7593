package com.oblera.pulse.tracker.internal.network;

import android.content.Context;

import com.oblera.pulse.tracker.internal.threads.HandlerWrapper;

/**
 * Used with advanced testing: the network is not observed, retries come only from the backoff or
 * from retryNetworkOperations.
 */
class NetworkTaskManagerForTests extends NetworkTaskManager {

    NetworkTaskManagerForTests(Context appContext, HandlerWrapper businessThreadHandler, BackoffStrategy backoffStrategy) {
        super(appContext, businessThreadHandler, backoffStrategy);
    }

    @Override
    protected void observeNetwork(Context appContext) {
    }
}
