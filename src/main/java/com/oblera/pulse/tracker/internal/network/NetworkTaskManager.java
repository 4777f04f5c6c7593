package com.oblera.pulse.tracker.internal.network;

import android.content.Context;

import com.oblera.pulse.tracker.internal.threads.HandlerWrapper;

import java.util.LinkedList;
import java.util.List;

/**
 * Executes tasks from a FIFO queue. The result code of a task determines what to do next:
 * a task returning 2 stays queued and the queue is retried after a backoff delay,
 * any other result removes the task from the queue.
 */
public abstract class NetworkTaskManager {

    private final Context appContext;
    private final HandlerWrapper businessThreadHandler;
    private final Runnable executeTasksRunnable;
    private final Runnable resetStateRunnable;

    private final List<Task> enqueuedTasks;
    private final BackoffStrategy backoffStrategy;
    /**
     * Counts consecutive runs in which the head task returned 2; each task that completes sets it
     * back to 0, as does a connectivity reset.
     */
    private int failedAttemptCount;

    NetworkTaskManager(Context appContext, HandlerWrapper businessThreadHandler, BackoffStrategy backoffStrategy) {
        this.appContext = appContext;
        this.businessThreadHandler = businessThreadHandler;
        this.backoffStrategy = backoffStrategy;

        resetStateRunnable = new Runnable() {
            @Override
            public void run() {
                resetState();
            }
        };

        executeTasksRunnable = new Runnable() {
            @Override
            public void run() {
                executeTasks();
            }
        };

        enqueuedTasks = new LinkedList<>();
        failedAttemptCount = 0;
    }

    /**
     * Must be called after construction, so that observeNetwork runs once the
     * subclass fields are initialized.
     */
    public final void init() {
        observeNetwork(appContext);
    }

    protected abstract void observeNetwork(Context appContext);

    public void retryNetworkOperations() {
        resetState();
    }

    public void enqueue(Task task) {
        enqueuedTasks.add(task);
        // A size of 1 means the queue was empty, so no execution is scheduled yet; later tasks are
        // picked up by the run that is already pending.
        if (enqueuedTasks.size() == 1) {
            executeTasksAfterDelay();
        }
    }

    private void executeTasksAfterDelay() {
        long baseBackoffDelayMs = backoffStrategy.getBackoffDelay(failedAttemptCount);
        businessThreadHandler.postDelayed(executeTasksRunnable, baseBackoffDelayMs);
    }

    void executeTasks() {
        // Removes a pending run so that calling this directly, as opposed to through the posted
        // runnable, does not lead to a second run.
        businessThreadHandler.removeCallbacks(executeTasksRunnable);

        while (!enqueuedTasks.isEmpty()) {
            Task currentTask = enqueuedTasks.get(0);

            if (currentTask.executeWithConnection() == 2) {
                // Stops at the first task returning 2, so every task behind it waits too and FIFO
                // order is kept.
                break;
            }
            enqueuedTasks.remove(currentTask);
            failedAttemptCount = 0;
        }

        if (enqueuedTasks.isEmpty()) {
            failedAttemptCount = 0;
        } else {
            // Increased before rescheduling so the next delay is computed from the updated failure
            // count.
            failedAttemptCount++;
            rescheduleAfterFailure();
        }
    }

    protected void rescheduleAfterFailure() {
        executeTasksAfterDelay();
    }

    protected void postConnectionAvailable() {
        // Resets failedAttemptCount and reschedules the pending tasks.
        businessThreadHandler.post(resetStateRunnable);
    }

    void resetState() {
        // Removed before scheduling again so that only one delayed run stays pending.
        businessThreadHandler.removeCallbacks(executeTasksRunnable);

        failedAttemptCount = 0;
        if (!enqueuedTasks.isEmpty()) {
            executeTasksAfterDelay();
        }
    }
}
