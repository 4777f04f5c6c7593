/*
 * Builds the tasks that send event batches: each create call pairs the shared NetworkTaskManager
 * and the caller's callback with a data collector wrapper taken from the provider at that moment.
 */
package com.oblera.pulse.tracker.internal.event.dispatcher;

import com.oblera.pulse.tracker.internal.di.Provider;
import com.oblera.pulse.tracker.internal.network.NetworkTaskManager;

/**
 * Creates the {@link NetworkTask} that sends batches to the data collector.
 */
class NetworkTaskFactory {

    private final NetworkTaskManager networkTaskManager;
    private final Provider<DataCollectorServiceWrapper> dataCollectorServiceWrapperProvider;

    NetworkTaskFactory(NetworkTaskManager networkTaskManager,
                       Provider<DataCollectorServiceWrapper> dataCollectorServiceWrapperProvider) {
        this.networkTaskManager = networkTaskManager;
        this.dataCollectorServiceWrapperProvider = dataCollectorServiceWrapperProvider;
    }

    NetworkTask create(NetworkTask.Callback callback) {
        // The provider is asked per call, so whether tasks share a wrapper or each get a fresh one
        // is decided by the provider.
        return new NetworkTask(networkTaskManager, dataCollectorServiceWrapperProvider.get(), callback);
    }
}
