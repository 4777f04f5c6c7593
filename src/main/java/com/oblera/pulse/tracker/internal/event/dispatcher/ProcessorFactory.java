/*
 * Holds the identity and event DAOs, the event loader and the network task factory that a dispatch
 * Processor needs, so callers pass only the listener. Each create call returns a new Processor,
 * and all of them share these same collaborators.
 */
package com.oblera.pulse.tracker.internal.event.dispatcher;

import com.oblera.pulse.tracker.internal.repository.EventDao;
import com.oblera.pulse.tracker.internal.repository.IdentityDao;

/**
 * Creates the {@link Processor} that sends the events of one identity.
 */
class ProcessorFactory {

    private final IdentityDao identityDao;
    private final EventDao eventDao;
    private final EventLoader eventLoader;
    private final NetworkTaskFactory networkTaskFactory;

    ProcessorFactory(IdentityDao identityDao, EventDao eventDao, EventLoader eventLoader, NetworkTaskFactory networkTaskFactory) {
        this.identityDao = identityDao;
        this.eventDao = eventDao;
        this.eventLoader = eventLoader;
        this.networkTaskFactory = networkTaskFactory;
    }

    /**
     * The DispatchManager listener is handed to the new Processor as its last argument; nothing is
     * cached, so each call gives a distinct Processor.
     */
    Processor create(DispatchManager.Listener callback) {
        return new Processor(identityDao, eventDao, eventLoader, networkTaskFactory, callback);
    }
}
