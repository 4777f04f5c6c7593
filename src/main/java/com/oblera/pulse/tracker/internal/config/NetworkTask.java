/*
 * Fetches the configuration as a Task run by NetworkTaskManager and reports success through a
 * callback. Each run returns 2 when the download gives null and 1 when it succeeds, counting
 * failures in between.
 */
package com.oblera.pulse.tracker.internal.config;

import com.oblera.pulse.tracker.internal.network.NetworkTaskManager;
import com.oblera.pulse.tracker.internal.network.Task;
import com.oblera.pulse.tracker.internal.repository.Configuration;
import com.oblera.pulse.tracker.internal.utils.AssertionUtils;

class NetworkTask implements Task {
    private final NetworkTaskManager networkTaskManager;
    private final ConfigurationServiceWrapper configurationServiceWrapper;
    private final Callback callback;
    /**
     * Rises by one per failed run and is reset only by a successful run; for example, fail, fail,
     * succeed goes 1, 2, 0.
     */
    private int failedAttemptCount;

    NetworkTask(NetworkTaskManager networkTaskManager,
                ConfigurationServiceWrapper configurationServiceWrapper,
                Callback callback) {
        this.networkTaskManager = networkTaskManager;
        this.configurationServiceWrapper = configurationServiceWrapper;
        this.callback = callback;
    }

    // Assumes we're on the correct thread.
    public void start() {
        // Starting again is only expected after the previous run ended in success, the only path
        // that resets the count to zero.
        AssertionUtils.assertTrue("Failed attempt count was not cleared at the end of last run.",
                failedAttemptCount == 0);
        networkTaskManager.enqueue(this);
    }

    // Assumes we're on the correct thread.
    @Override
    public int executeWithConnection() {
        // Any failure inside the wrapper surfaces here as null, so there is no exception to
        // handle.
        final Configuration configuration = configurationServiceWrapper.fetchConfiguration();

        // Download failed. Report it so the task can be tried again.
        if (configuration == null) {
            failedAttemptCount++;
            return 2;
        }

        // Propagate success event.
        failedAttemptCount = 0;
        callback.onConfigurationDownloaded(configuration);

        return 1;
    }

    interface Callback {
        void onConfigurationDownloaded(Configuration configuration);
    }
}
