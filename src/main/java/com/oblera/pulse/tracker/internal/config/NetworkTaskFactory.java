/*
 * Builds the tasks that download the configuration: each create call pairs the shared
 * NetworkTaskManager and the caller's callback with a service wrapper taken from the provider at
 * that moment.
 */
package com.oblera.pulse.tracker.internal.config;

import com.oblera.pulse.tracker.internal.di.Provider;
import com.oblera.pulse.tracker.internal.network.NetworkTaskManager;

/**
 * Creates the {@link NetworkTask} that downloads the configuration.
 */
class NetworkTaskFactory {

    private final NetworkTaskManager networkTaskManager;
    private final Provider<ConfigurationServiceWrapper> configurationServiceWrapperProvider;

    NetworkTaskFactory(NetworkTaskManager networkTaskManager,
                       Provider<ConfigurationServiceWrapper> configurationServiceWrapperProvider) {
        this.networkTaskManager = networkTaskManager;
        this.configurationServiceWrapperProvider = configurationServiceWrapperProvider;
    }

    NetworkTask create(NetworkTask.Callback callback) {
        // The provider is asked on every call rather than once at construction, so each task gets
        // whatever wrapper the provider returns then.
        return new NetworkTask(networkTaskManager, configurationServiceWrapperProvider.get(), callback);
    }
}
