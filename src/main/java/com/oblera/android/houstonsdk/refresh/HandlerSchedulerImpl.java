/*
 * Posts Runnables to the main thread's looper through one Android Handler, so they run there after
 * the delay.
 */
package com.oblera.android.houstonsdk.refresh;

import android.os.Handler;
import android.os.Looper;

public class HandlerSchedulerImpl implements HandlerScheduler {
    private final Handler handler;

    public HandlerSchedulerImpl() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void cancel(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    public void reschedule(Runnable runnable, long delayMillis) {
        // Removing every pending post of this runnable first means it runs once, after the new
        // delay.
        cancel(runnable);
        schedule(runnable, delayMillis);
    }

    public void schedule(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
