/*
 * Holds what a dispatch Source needs: the business thread handler, the event and identity DAOs,
 * the event client, the identification manager and a delay. It builds a new Source around a given
 * Processor on each call. Because the Processor is a parameter, it has to exist before its Source,
 * and each Source is bound to the one Processor it was built with.
 */
package com.oblera.pulse.tracker.internal.event.dispatcher;

import com.oblera.pulse.tracker.internal.event.client.EventClient;
import com.oblera.pulse.tracker.internal.identity.manager.IdentificationManager;
import com.oblera.pulse.tracker.internal.repository.EventDao;
import com.oblera.pulse.tracker.internal.repository.IdentityDao;
import com.oblera.pulse.tracker.internal.threads.HandlerWrapper;

/**
 * Creates the {@link Source} offering the identity of the oldest stored event.
 */
class SourceFactory {

    private final HandlerWrapper businessThreadHandler;
    private final EventDao eventDao;
    private final IdentityDao identityDao;
    private final EventClient eventClient;
    private final IdentificationManager identificationManager;
    /**
     * Passed unchanged to every Source; its unit and meaning are defined there.
     */
    private final long delay;

    SourceFactory(HandlerWrapper businessThreadHandler, EventDao eventDao, IdentityDao identityDao,
                  EventClient eventClient, IdentificationManager identificationManager, long delay) {
        this.businessThreadHandler = businessThreadHandler;
        this.eventDao = eventDao;
        this.identityDao = identityDao;
        this.eventClient = eventClient;
        this.identificationManager = identificationManager;
        this.delay = delay;
    }

    /**
     * The collaborators held here are shared by every Source, and only the Processor differs
     * between calls.
     */
    Source create(Processor processor) {
        return new Source(businessThreadHandler, processor, eventDao, identityDao, eventClient, identificationManager, delay);
    }
}
