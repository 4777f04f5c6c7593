/*
 * Sends one batch of events at a time through the data collector wrapper, as a task queued on
 * NetworkTaskManager, and reports the outcome to its Callback. start may be called only with a
 * non-empty batch and only while no batch is held. The batch is cleared on completion and kept on
 * failure, so the same task can be started again after each success.
 */
package com.oblera.pulse.tracker.internal.event.dispatcher;

import com.oblera.pulse.tracker.internal.network.NetworkTaskManager;
import com.oblera.pulse.tracker.internal.network.Task;
import com.oblera.pulse.tracker.internal.utils.AssertionUtils;

class NetworkTask implements Task {

    interface Callback {
        void onDispatchFailed();
        void onDispatchCompleted();
    }

    private final NetworkTaskManager networkTaskManager;
    private final DataCollectorServiceWrapper dataCollectorServiceWrapper;
    private final Callback callback;

    private Batch batch;

    NetworkTask(NetworkTaskManager networkTaskManager,
                DataCollectorServiceWrapper dataCollectorServiceWrapper,
                Callback callback) {
        this.networkTaskManager = networkTaskManager;
        this.dataCollectorServiceWrapper = dataCollectorServiceWrapper;
        this.callback = callback;
    }

    public void start(Batch batch) {
        AssertionUtils.assertNull("This task has been started before and hasn't completed yet.", this.batch);
        AssertionUtils.assertFalse("Empty batch cannot be dispatched.", batch.isEmpty());

        this.batch = batch;

        // Schedule itself for execution through NetworkTaskManager:
        networkTaskManager.enqueue(this);
    }

    @Override
    public int executeWithConnection() {
        AssertionUtils.assertNotNull(batch);

        int statusCode = dataCollectorServiceWrapper.dispatchEvents(batch);

        // A 400 response also counts as completed, so that batch is dropped rather than kept for
        // retry.
        if (statusCode == 200 || statusCode == 400) {
            // Success.
            batch = null; // Null reference so this task can be reused.
            // This runs after the batch is cleared, so a callback that starts the next batch right
            // away passes the null check in start.
            callback.onDispatchCompleted();
            return 1;
        } else {
            // Failure, the batch is kept for a later retry.
            callback.onDispatchFailed();
            return 2;
        }
    }

}
