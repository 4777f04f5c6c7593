/*
 * A single-worker thread pool that can be closed with try-with-resources, blocking until all
 * queued tasks finish.
 */
package app.analytics2;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AnalyticsExecutor extends ThreadPoolExecutor implements AutoCloseable {
    public AnalyticsExecutor(FirebaseAnalytics analytics, int cores, int maxCores, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        // Builds a pool with core size 0, at most 1 thread and a 30-unit keep-alive, using only
        // the passed unit and queue from the arguments.
        super(0, 1, 30L, unit, workQueue);
    }

    @Override
    public void close() {
        // Same steps as ExecutorService.close(): shut down, then wait until terminated.
        boolean terminated = isTerminated();
        if (!terminated) {
            shutdown();
            boolean interrupted = false;
            while (!terminated) {
                try {
                    terminated = awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    // Only the first interrupt calls shutdownNow, and the wait then continues
                    // until termination.
                    if (!interrupted) {
                        shutdownNow();
                        interrupted = true;
                    }
                }
            }
            // Restores the interrupt flag consumed by awaitTermination, so the caller can still
            // see it.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
