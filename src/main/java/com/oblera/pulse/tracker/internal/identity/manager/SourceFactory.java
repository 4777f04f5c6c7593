/*
 * Builds a Source around a given Processor, adding the business-thread handler, identity DAO and
 * identity client held here. A Processor has to be created first, because it is an argument of
 * create.
 */
package com.oblera.pulse.tracker.internal.identity.manager;

import com.oblera.pulse.tracker.internal.identity.client.IdentityClient;
import com.oblera.pulse.tracker.internal.repository.IdentityDao;
import com.oblera.pulse.tracker.internal.threads.HandlerWrapper;

/**
 * Creates the {@link Source} offering the identities still to be identified.
 */
class SourceFactory {

    private final HandlerWrapper businessThreadHandler;
    private final IdentityDao identityDao;
    private final IdentityClient identityClient;

    SourceFactory(HandlerWrapper businessThreadHandler, IdentityDao identityDao, IdentityClient identityClient) {
        this.businessThreadHandler = businessThreadHandler;
        this.identityDao = identityDao;
        this.identityClient = identityClient;
    }

    /**
     * The processor is passed in on each call, so each Source is tied to the processor it was
     * created with.
     */
    Source create(Processor processor) {
        return new Source(businessThreadHandler, processor, identityDao, identityClient);
    }
}
