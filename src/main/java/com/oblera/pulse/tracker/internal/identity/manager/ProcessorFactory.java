/*
 * Builds a Processor for a given listener. It hands the processor the identity DAO and the merge
 * helper, plus the NetworkTaskFactory so the processor can create its own network tasks. Every
 * processor made here shares these three collaborators; only the listener differs.
 */
package com.oblera.pulse.tracker.internal.identity.manager;

import com.oblera.pulse.tracker.internal.repository.IdentityDao;

/**
 * Creates the {@link Processor} that identifies new identities.
 */
class ProcessorFactory {

    private final IdentityDao identityDao;
    private final MergeHelper mergeHelper;
    private final NetworkTaskFactory networkTaskFactory;

    ProcessorFactory(IdentityDao identityDao, MergeHelper mergeHelper, NetworkTaskFactory networkTaskFactory) {
        this.identityDao = identityDao;
        this.mergeHelper = mergeHelper;
        this.networkTaskFactory = networkTaskFactory;
    }

    Processor create(IdentificationManager.Listener callback) {
        return new Processor(identityDao, mergeHelper, networkTaskFactory, callback);
    }
}
