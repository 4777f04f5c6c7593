/*
 * Abstracts posting, cancelling and reposting Runnables after a delay in milliseconds.
 */
package com.oblera.android.houstonsdk.refresh;

public interface HandlerScheduler {
    void cancel(Runnable runnable);

    void reschedule(Runnable runnable, long delayMillis);

    void schedule(Runnable runnable, long delayMillis);

}
