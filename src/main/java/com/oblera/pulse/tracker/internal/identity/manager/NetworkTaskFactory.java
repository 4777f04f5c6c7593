/*
 * Builds NetworkTask instances for the identity manager. Each task shares this factory's merge
 * helper and network task manager and gets its own callback. The CIS service wrapper is fetched
 * from its provider on every create call rather than held, so each task gets whatever that
 * provider returns at that moment.
 */
package com.oblera.pulse.tracker.internal.identity.manager;

import com.oblera.pulse.tracker.internal.di.Provider;
import com.oblera.pulse.tracker.internal.network.NetworkTaskManager;

/**
 * Creates the {@link NetworkTask} that fetches an identity from CIS.
 */
class NetworkTaskFactory {

    private final MergeHelper mergeHelper;
    private final NetworkTaskManager networkTaskManager;
    private final Provider<CisServiceWrapper> cisServiceWrapperProvider;

    NetworkTaskFactory(MergeHelper mergeHelper, NetworkTaskManager networkTaskManager,
                       Provider<CisServiceWrapper> cisServiceWrapperProvider) {
        this.mergeHelper = mergeHelper;
        this.networkTaskManager = networkTaskManager;
        this.cisServiceWrapperProvider = cisServiceWrapperProvider;
    }

    NetworkTask create(NetworkTask.Callback callback) {
        return new NetworkTask(mergeHelper, networkTaskManager, cisServiceWrapperProvider.get(), callback);
    }
}
