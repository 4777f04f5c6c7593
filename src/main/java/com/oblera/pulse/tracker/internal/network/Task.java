package com.oblera.pulse.tracker.internal.network;

/**
 * A unit of network work run by {@link NetworkTaskManager}.
 */
public interface Task {

    /**
     * Runs the task; called only while a connection is expected.
     *
     * @return 1 when done (the task leaves the queue), 2 when it failed (it stays first and is
     *         retried after a backoff delay)
     */
    int executeWithConnection();
}
