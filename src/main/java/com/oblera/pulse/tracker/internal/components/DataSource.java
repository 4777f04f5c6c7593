package com.oblera.pulse.tracker.internal.components;

import com.oblera.pulse.tracker.internal.threads.HandlerWrapper;
import com.oblera.pulse.tracker.internal.utils.AssertionUtils;

/**
 * Pulls one item at a time from retrieveData and hands it to the processor on the handler's
 * thread. A new item is only pulled after the processor calls the token's proceedToNext.
 */
public abstract class DataSource<T> {
    private final HandlerWrapper handler;
    private final DataProcessor<T> dataProcessor;
    // Avoid double memory allocation -- just reuse the same runnable.
    private final Runnable dispatchDataRunnable;
    private final Token token;

    private T item;

    /**
     * @param handler       Handler used to dispatch the data. Will ensure that all operations
     *                      happen on the correct thread.
     * @param dataProcessor Object that will receive the current data set, and a token, allowing
     *                      the dataProcessor to proceed to the next data set, when it's ready to.
     */
    protected DataSource(HandlerWrapper handler, DataProcessor<T> dataProcessor) {
        this.handler = handler;
        this.dataProcessor = dataProcessor;
        dispatchDataRunnable = new DispatchDataRunnable();
        token = new Token();
    }

    // Can only proceed if not currently in the process of dispatching data and retrieved
    // from source.
    public final void offerNext() {
        // A non-null item means a dispatch is still in flight, so a second offer is ignored until
        // the token clears it.
        if (item != null) {
            return;
        }

        item = retrieveData();
        if (item == null) {
            return;
        }

        // The same runnable instance is posted each time, which is what lets clear remove it by
        // identity.
        handler.post(dispatchDataRunnable);
    }

    // Since when posting a runnable to the handler it will do whatever necessary to ensure it is
    // run from the correct thread, we don't care.
    @SuppressWarnings("squid:UnusedPrivateMethod")
    class DispatchDataRunnable implements Runnable {
        @Override
        public void run() {
            dispatchData();
        }
    }

    void dispatchData() {
        // item is only set non-null before posting, and clear removes the posted runnable before
        // nulling it.
        AssertionUtils.assertNotNull("Attempted to dispatch null to DataProcessor.", item);
        dataProcessor.processData(token, item);
    }

    class Token {
        void proceedToNext() {
            // Clear must come before offerNext, or the still-set item would make offerNext return
            // early.
            clear();
            offerNext();
        }
    }

    // Remove the runnable from the handler, so that if there was a race issue, and the runnable
    // was put back into the handler queue, it won't be run. Clear the item.
    void clear() {
        handler.removeCallbacks(dispatchDataRunnable);
        item = null;
    }

    // May return null when there is nothing to dispatch.
    protected abstract T retrieveData();
}
