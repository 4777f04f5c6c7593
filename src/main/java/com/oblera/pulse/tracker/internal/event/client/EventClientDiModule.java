/*
 * Wires EventClient from the threads, repository and identity modules. The EventFactory is built
 * from the IdentityHolder, and EventClient receives that same factory through provideEventFactory,
 * together with both thread handlers and the event DAO. The factory and client are held in
 * SingletonProvider fields whose create() methods call the provide methods below.
 */
package com.oblera.pulse.tracker.internal.event.client;

import com.oblera.pulse.tracker.internal.di.Provider;
import com.oblera.pulse.tracker.internal.di.SingletonProvider;
import com.oblera.pulse.tracker.internal.identity.reference.IdentityHolder;
import com.oblera.pulse.tracker.internal.identity.reference.IdentityHolderDiModule;
import com.oblera.pulse.tracker.internal.repository.EventDao;
import com.oblera.pulse.tracker.internal.repository.RepositoryDiModule;
import com.oblera.pulse.tracker.internal.threads.HandlerWrapper;
import com.oblera.pulse.tracker.internal.threads.ThreadsDiModule;

public class EventClientDiModule {
    final ThreadsDiModule threadsDiModule;
    final RepositoryDiModule repositoryDiModule;
    final IdentityHolderDiModule identityHolderDiModule;

    final Provider<EventFactory> eventFactoryProvider = new SingletonProvider<EventFactory>() {
        @Override
        protected EventFactory create() {
            // The factory's only dependency is the IdentityHolder, taken from the identity module
            // when the factory is first built.
            return new EventFactory(
                    provideIdentityHolder()
            );
        }
    };
    final Provider<EventClient> eventClientProvider = new SingletonProvider<EventClient>() {
        @Override
        protected EventClient create() {
            // The business handler comes first and the client handler second; EventClient saves on
            // the second and notifies listeners on the first, so swapping them would move database
            // writes onto the business thread.
            return new EventClient(
                    provideBusinessThreadHandler(),
                    provideClientThreadHandler(),
                    provideEventFactory(),
                    provideEventDao()
            );
        }
    };

    public EventClientDiModule(ThreadsDiModule threadsDiModule, RepositoryDiModule repositoryDiModule, IdentityHolderDiModule identityHolderDiModule) {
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

    EventDao provideEventDao() {
        return repositoryDiModule.provideEventDao();
    }

    IdentityHolder provideIdentityHolder() {
        return identityHolderDiModule.provideIdentityHolder();
    }

    EventFactory provideEventFactory() {
        return eventFactoryProvider.get();
    }

    /**
     * Public entry point: other modules get the event client here, while the remaining provide
     * methods are package-private and only feed the two providers.
     */
    public EventClient provideEventClient() {
        return eventClientProvider.get();
    }

}
