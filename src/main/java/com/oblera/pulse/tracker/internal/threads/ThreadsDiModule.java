package com.oblera.pulse.tracker.internal.threads;

/**
 * Dependency injection module for the tracker's two threads: the business thread, where the
 * tracker's logic runs, and the client thread, where events are written.
 */
public class ThreadsDiModule {

    final HandlerWrapper businessThreadHandler;
    final HandlerWrapper clientThreadHandler;

    public ThreadsDiModule(HandlerWrapper businessThreadHandler, HandlerWrapper clientThreadHandler) {
        this.businessThreadHandler = businessThreadHandler;
        this.clientThreadHandler = clientThreadHandler;
    }

    public HandlerWrapper provideBusinessThreadHandler() {
        return businessThreadHandler;
    }

    public HandlerWrapper provideClientThreadHandler() {
        return clientThreadHandler;
    }
}
