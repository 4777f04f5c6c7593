/*
 * Runs one remote identity lookup on the network task queue. start stores the not-ready identity
 * and enqueues the task. When the manager executes it, the service response is merged with the
 * stored identity and handed to the callback. start must not be called again before a run has
 * delivered its result, because input is cleared only on success.
 */
package com.oblera.pulse.tracker.internal.identity.manager;

import com.oblera.pulse.tracker.internal.network.NetworkTaskManager;
import com.oblera.pulse.tracker.internal.network.Task;
import com.oblera.pulse.tracker.internal.repository.Identity;
import com.oblera.pulse.tracker.internal.utils.AssertionUtils;

class NetworkTask implements Task {

    private final MergeHelper mergeHelper;
    private final NetworkTaskManager networkTaskManager;
    private final CisServiceWrapper cisServiceWrapper;
    private final Callback callback;
    /**
     * Pending identity, non-null from start until a successful execution; start's null assertion
     * relies on this.
     */
    private Identity input;

    NetworkTask(MergeHelper mergeHelper, NetworkTaskManager networkTaskManager, CisServiceWrapper cisServiceWrapper, Callback callback) {
        this.mergeHelper = mergeHelper;
        this.networkTaskManager = networkTaskManager;
        this.cisServiceWrapper = cisServiceWrapper;
        this.callback = callback;
    }

    public void start(Identity input) {
        AssertionUtils.assertNull(this.input);
        this.input = input;
        networkTaskManager.enqueue(this);
    }

    @Override
    public int executeWithConnection() {
        AssertionUtils.assertNotNull(input);
        Identity cisIdentity = cisServiceWrapper.fetchIdentity(input);
        // A null response and a not-ready one both count as failure, and input stays set so the
        // retry sends the same identity again.
        if (cisIdentity == null || !cisIdentity.isReady()) {
            // Keeps the task queued so it is retried later.
            return 2;
        }
        Identity mergedIdentity = mergeHelper.mergeWithCisResponse(input, cisIdentity);
        // Cleared before the callback, since the callback path may lead back to start, which
        // asserts that input is null.
        input = null;
        callback.onIdentityObtainedFromCis(mergedIdentity);
        // Any result other than 2 makes the manager drop this task from its queue.
        return 1;
    }

    interface Callback {

        void onIdentityObtainedFromCis(Identity identity);
    }
}
