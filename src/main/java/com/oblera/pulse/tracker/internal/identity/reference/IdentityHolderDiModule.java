/*
 * Supplies the IdentityHolder shared by the identity client and the event client. The holder is
 * built by a SingletonProvider from the identity DAO that the repository module provides. Its
 * starting id is the id of the newest stored identity row, or -1 when the table is empty.
 */
package com.oblera.pulse.tracker.internal.identity.reference;

import com.oblera.pulse.tracker.internal.di.Provider;
import com.oblera.pulse.tracker.internal.di.SingletonProvider;
import com.oblera.pulse.tracker.internal.repository.Identity;
import com.oblera.pulse.tracker.internal.repository.IdentityDao;
import com.oblera.pulse.tracker.internal.repository.RepositoryDiModule;

/**
 * Dependency injection module for the {@link IdentityHolder}, shared by the identity client and
 * the event client.
 */
public class IdentityHolderDiModule {

    final RepositoryDiModule repositoryDiModule;

    final Provider<IdentityHolder> identityHolderProvider = new SingletonProvider<IdentityHolder>() {
        @Override
        protected IdentityHolder create() {
            // Starts from the newest stored identity.
            Identity last = provideIdentityDao().getLast();
            // Example: when the newest row has id 7, the holder starts at 7 and next() returns 8.
            // With an empty table it starts at -1 and next() returns 0.
            return new IdentityHolder(last != null ? last.id : -1);
        }
    };

    public IdentityHolderDiModule(RepositoryDiModule repositoryDiModule) {
        this.repositoryDiModule = repositoryDiModule;
    }

    IdentityDao provideIdentityDao() {
        return repositoryDiModule.provideIdentityDao();
    }

    public IdentityHolder provideIdentityHolder() {
        return identityHolderProvider.get();
    }
}
