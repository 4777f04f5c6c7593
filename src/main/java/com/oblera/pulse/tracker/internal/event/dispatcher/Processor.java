package com.oblera.pulse.tracker.internal.event.dispatcher;

import com.oblera.pulse.tracker.internal.components.DataProcessor;
import com.oblera.pulse.tracker.internal.repository.EventDao;
import com.oblera.pulse.tracker.internal.repository.Identity;
import com.oblera.pulse.tracker.internal.repository.IdentityDao;
import com.oblera.pulse.tracker.internal.utils.AssertionUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Dispatches all stored events of one identity, batch by batch, then asks for the next identity.
 */
class Processor extends DataProcessor<Identity> {

    private final IdentityDao identityDao;
    private final EventDao eventDao;
    private final EventLoader eventLoader;
    private final DispatchManager.Listener callback;
    private final NetworkTask task;

    private List<Batch> batches;
    private boolean eventsSaved;

    Processor(IdentityDao identityDao,
              EventDao eventDao,
              EventLoader eventLoader,
              NetworkTaskFactory networkTaskFactory,
              DispatchManager.Listener callback) {
        this.identityDao = identityDao;
        this.eventDao = eventDao;
        this.eventLoader = eventLoader;
        this.callback = callback;
        this.task = networkTaskFactory.create(new NetworkTask.Callback() {
            @Override
            public void onDispatchFailed() {
                saveUpdatedEventsAfterFailure();
            }

            @Override
            public void onDispatchCompleted() {
                cleanupAfterDispatch();
            }
        });
    }

    @Override
    protected void process(Identity currentIdentity) {
        // Consume previous ids anyway and delete the events if tracking is disabled.
        identityDao.deletePrevious(currentIdentity.id);
        if (!currentIdentity.isTrackingAllowed()) {
            // With tracking disabled the events are deleted unsent and the identity counts as
            // done.
            eventDao.deleteEventsForIdentity(currentIdentity.id);
            callback.onDispatchDone();
            requestNewItem();
            return;
        }

        // Load batches of events and dispatch them using the task.
        batches = new LinkedList<>(eventLoader.getBatchesForIdentity(currentIdentity));
        if (batches.isEmpty()) {
            // There are no events in backup storage to dispatch so end processor.
            batches = null;
            callback.onDispatchDone();
            requestNewItem();
        } else {
            // Reset per identity so a failure saves the updated events again for this identity.
            eventsSaved = false;
            dispatchNextBatch();
        }
    }

    private void dispatchNextBatch() {
        AssertionUtils.assertNotNull(batches);
        AssertionUtils.assertFalse("Wanted to dispatch a batch but list is empty.", batches.isEmpty());
        // Always the head batch; cleanupAfterDispatch removes the same one, so order must match.
        Batch batch = batches.get(0);
        AssertionUtils.assertFalse("Wanted to dispatch a batch but it is empty.", batch.isEmpty());
        task.start(batch);
    }

    // Callback from NetworkTask.
    void saveUpdatedEventsAfterFailure() {
        // On dispatch failure store the updated events of all remaining batches back to
        // backup storage, only once per processed identity.
        if (eventsSaved) {
            // They have already been saved once, so don't do it again.
            return;
        }

        AssertionUtils.assertNotNull(batches);

        // Every remaining batch is written back, including ones not yet sent, so their updated
        // bodies survive.
        for (Batch batch : batches) {
            eventDao.update(batch.getItems());
        }

        eventsSaved = true;
    }

    void cleanupAfterDispatch() {
        // Remove successfully dispatched batch from memory and backup storage:
        AssertionUtils.assertNotNull(batches);
        AssertionUtils.assertFalse("Wanted to do cleanup after dispatch but found no batches. This shouldn't happen.", batches.isEmpty());
        Batch batch = batches.remove(0);
        // Deleted only after a confirmed dispatch, so a crash before this resends rather than
        // loses events.
        eventDao.delete(batch.getItems());

        if (batches.isEmpty()) {
            batches = null;
            callback.onDispatchDone();
            requestNewItem();
        } else {
            // Inform listeners that a batch is done before dispatching the next one.
            callback.onDispatchDone();
            dispatchNextBatch();
        }
    }

}
