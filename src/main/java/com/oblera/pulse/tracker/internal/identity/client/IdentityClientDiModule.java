/*
 * Wires the IdentityClient from the thread, repository and identity holder modules. The provide
 * methods forward to those modules, and identityClientProvider builds the client on first request
 * and hands back that same client afterwards. Keeping one client matters because its constructor
 * records an initial identity and posts its save when the holder's id is negative, which must not
 * happen twice.
 */
package com.oblera.pulse.tracker.internal.identity.client;

import com.oblera.pulse.tracker.internal.di.Provider;
import com.oblera.pulse.tracker.internal.di.SingletonProvider;
import com.oblera.pulse.tracker.internal.identity.reference.IdentityHolder;
import com.oblera.pulse.tracker.internal.identity.reference.IdentityHolderDiModule;
import com.oblera.pulse.tracker.internal.repository.IdentityDao;
import com.oblera.pulse.tracker.internal.repository.RepositoryDiModule;
import com.oblera.pulse.tracker.internal.threads.HandlerWrapper;
import com.oblera.pulse.tracker.internal.threads.ThreadsDiModule;

/**
 * Dependency injection module for the {@link IdentityClient}.
 */
public class IdentityClientDiModule {

    final ThreadsDiModule threadsDiModule;
    final RepositoryDiModule repositoryDiModule;
    final IdentityHolderDiModule identityHolderDiModule;

    /**
     * create() calls this module's own provide methods, so the client gets the business and client
     * thread handlers, the DAO and the holder in that order, each looked up from the other modules
     * at creation time.
     */
    final Provider<IdentityClient> identityClientProvider = new SingletonProvider<IdentityClient>() {
        @Override
        protected IdentityClient create() {
            return new IdentityClient(
                    provideBusinessThreadHandler(),
                    provideClientThreadHandler(),
                    provideIdentityDao(),
                    provideIdentityHolder()
            );
        }
    };

    /**
     * Only stores the modules; nothing is built until provideIdentityClient is first called.
     */
    public IdentityClientDiModule(ThreadsDiModule threadsDiModule, RepositoryDiModule repositoryDiModule, IdentityHolderDiModule identityHolderDiModule) {
        this.threadsDiModule = threadsDiModule;
        this.repositoryDiModule = repositoryDiModule;
        this.identityHolderDiModule = identityHolderDiModule;
    }

    HandlerWrapper provideBusinessThreadHandler() {
        return threadsDiModule.provideBusinessThreadHandler();
    }

    HandlerWrapper provideClientThreadHandler() {
        return threadsDiModule.provideClientThreadHandler();
    }

    IdentityDao provideIdentityDao() {
        return repositoryDiModule.provideIdentityDao();
    }

    IdentityHolder provideIdentityHolder() {
        return identityHolderDiModule.provideIdentityHolder();
    }

    /**
     * The first call builds the client on the calling thread, including its constructor's
     * initial-identity step; later calls return the same instance.
     */
    public IdentityClient provideIdentityClient() {
        return identityClientProvider.get();
    }
}
