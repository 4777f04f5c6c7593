/*
 * Wires the LiveDataManager from the repository and identification modules and keeps a single
 * instance. Creating the manager subscribes it to identification and publishes the current
 * identity at once, so both happen on the first provideLiveDataManager call.
 */
package com.oblera.pulse.tracker.internal.identity.livedata;

import com.oblera.pulse.tracker.internal.PulseEnvironmentDiModule;
import com.oblera.pulse.tracker.internal.di.Provider;
import com.oblera.pulse.tracker.internal.di.SingletonProvider;
import com.oblera.pulse.tracker.internal.identity.manager.IdentificationDiModule;
import com.oblera.pulse.tracker.internal.identity.manager.IdentificationManager;
import com.oblera.pulse.tracker.internal.repository.IdentityDao;
import com.oblera.pulse.tracker.internal.repository.RepositoryDiModule;

/**
 * Dependency injection module for the {@link LiveDataManager}.
 */
public class LiveDataDiModule {

    final PulseEnvironmentDiModule pulseEnvironmentDiModule;
    final RepositoryDiModule repositoryDiModule;
    final IdentificationDiModule identificationDiModule;

    /**
     * One instance only: a second manager would register a second identification listener and post
     * each update twice.
     */
    final Provider<LiveDataManager> liveDataManagerProvider = new SingletonProvider<LiveDataManager>() {
        @Override
        protected LiveDataManager create() {
            return new LiveDataManager(provideIdentityDao(), provideIdentificationManager());
        }
    };

    public LiveDataDiModule(PulseEnvironmentDiModule pulseEnvironmentDiModule, RepositoryDiModule repositoryDiModule,
                            IdentificationDiModule identificationDiModule) {
        this.pulseEnvironmentDiModule = pulseEnvironmentDiModule;
        this.repositoryDiModule = repositoryDiModule;
        this.identificationDiModule = identificationDiModule;
    }

    IdentityDao provideIdentityDao() {
        return repositoryDiModule.provideIdentityDao();
    }

    /**
     * Getting the manager may itself create the IdentificationManager singleton, which then
     * registers with the configuration manager.
     */
    IdentificationManager provideIdentificationManager() {
        return identificationDiModule.provideIdentificationManager();
    }

    /**
     * The first call builds the manager, which reads the identity DAO immediately on the calling
     * thread; later calls return that instance.
     */
    public LiveDataManager provideLiveDataManager() {
        return liveDataManagerProvider.get();
    }
}
