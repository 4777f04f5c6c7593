/*
 * Defers module construction to the business thread: start posts one Runnable there, and that
 * Runnable builds a DiModuleBuilder and passes its managers and clients to Engine.inject. As a
 * result, building the modules and replaying Engine's queued calls both happen on that thread.
 */
package com.oblera.pulse.tracker.internal;

import com.oblera.pulse.tracker.internal.threads.HandlerWrapper;

class Initializer {

    private final Engine engine;
    private final HandlerWrapper businessThreadHandler;
    private final HandlerWrapper clientThreadHandler;

    private final Runnable internalRunnable;

    Initializer(Engine engine, HandlerWrapper businessThreadHandler, HandlerWrapper clientThreadHandler) {
        this.engine = engine;
        this.businessThreadHandler = businessThreadHandler;
        this.clientThreadHandler = clientThreadHandler;
        this.internalRunnable = new Runnable() {
            @Override
            public void run() {
                injectEngine(buildModules());
            }
        };
    }

    /**
     * This returns at once; the build and inject run later, when the business thread's handler
     * executes the posted Runnable.
     */
    public void start() {
        businessThreadHandler.post(internalRunnable);
    }

    DiModuleBuilder buildModules() {
        return new DiModuleBuilder(engine.getPulseEnvironment(), businessThreadHandler, clientThreadHandler);
    }

    void injectEngine(DiModuleBuilder diModuleBuilder) {
        engine.inject(diModuleBuilder.getStartupManager(), diModuleBuilder.getIdentityClient(), diModuleBuilder.getEventClient(),
                diModuleBuilder.getNetworkTaskManager(), diModuleBuilder.getConfigurationManager(), diModuleBuilder.getIdentificationManager(),
                diModuleBuilder.getDispatchManager(), diModuleBuilder.getLiveDataManager());
    }
}
