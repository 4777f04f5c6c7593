package com.oblera.pulse.tracker.internal.threads;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to a thread. Made with a looper it posts to that looper's thread; made without one
 * (advanced testing) it runs the work at once on the calling thread, delays included.
 */
public abstract class HandlerWrapper {

    public static HandlerWrapper create(Looper looper) {
        if (looper == null) {
            return new ImmediateHandlerWrapper();
        }
        return new LooperHandlerWrapper(new Handler(looper));
    }

    public abstract void post(Runnable runnable);

    public abstract void postDelayed(Runnable runnable, long delayMs);

    public abstract void removeCallbacks(Runnable runnable);

    private static final class LooperHandlerWrapper extends HandlerWrapper {
        private final Handler handler;

        LooperHandlerWrapper(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void post(Runnable runnable) {
            handler.post(runnable);
        }

        @Override
        public void postDelayed(Runnable runnable, long delayMs) {
            handler.postDelayed(runnable, delayMs);
        }

        @Override
        public void removeCallbacks(Runnable runnable) {
            handler.removeCallbacks(runnable);
        }
    }

    private static final class ImmediateHandlerWrapper extends HandlerWrapper {
        @Override
        public void post(Runnable runnable) {
            runnable.run();
        }

        @Override
        public void postDelayed(Runnable runnable, long delayMs) {
            runnable.run();
        }

        @Override
        public void removeCallbacks(Runnable runnable) {
            // Nothing is ever pending.
        }
    }
}
