package com.oblera.pulse.tracker.internal.repository;

import com.oblera.pulse.tracker.environment.PulseEnvironment;
import com.oblera.pulse.tracker.internal.PulseEnvironmentDiModule;
import com.oblera.pulse.tracker.internal.di.Provider;
import com.oblera.pulse.tracker.internal.di.SingletonProvider;

/**
 * Dependency injection module for the persistence layer.
 */
public class RepositoryDiModule {

    final PulseEnvironmentDiModule pulseEnvironmentDiModule;
    final Provider<PulseDatabase> pulseDatabaseProvider
            = new SingletonProvider<PulseDatabase>() {

        @Override
        protected PulseDatabase create() {
            // The choice is made once, on first access, and then cached by this singleton, so
            // changing the configuration option later does not switch databases.
            return shouldUseInMemoryDatabase()
                    ? inMemoryPulseDatabaseProvider.get()
                    : onDiskPulseDatabaseProvider.get();
        }
    };

    final Provider<PulseDatabase> inMemoryPulseDatabaseProvider;
    final Provider<PulseDatabase> onDiskPulseDatabaseProvider;

    public RepositoryDiModule(PulseEnvironmentDiModule pulseEnvironmentDiModule) {
        this.pulseEnvironmentDiModule = pulseEnvironmentDiModule;

        // Both providers are built eagerly, but neither creates a database until get is called.
        inMemoryPulseDatabaseProvider = new InMemoryPulseDatabaseProvider(pulseEnvironmentDiModule);
        onDiskPulseDatabaseProvider = new OnDiskPulseDatabaseProvider(pulseEnvironmentDiModule);
    }

    /**
     * @return {@link PulseEnvironment} of this module.
     */
    PulseEnvironment providePulseEnvironment() {
        return pulseEnvironmentDiModule.providePulseEnvironment();
    }

    /**
     * @return a boolean which indicates whether an in-memory or a permanent (on disk) database is in use.
     * An in-memory database will be used if the "enable_advanced_testing" configuration option is true.
     */
    boolean shouldUseInMemoryDatabase() {
        // Only a Boolean TRUE enables it; a missing option, the string "true" or any other value
        // selects the on-disk database.
        Object configurationOption = providePulseEnvironment().getConfigurationOption("enable_advanced_testing");

        return Boolean.TRUE.equals(configurationOption);
    }

    /**
     * @return repository for persistent data.
     */
    PulseDatabase providePulseDatabase() {
        return pulseDatabaseProvider.get();
    }

    /**
     * @return {@link EventDao} for the {@link PulseDatabase}.
     */
    public EventDao provideEventDao() {
        return providePulseDatabase().eventDao();
    }

    /**
     * @return {@link IdentityDao} for the {@link PulseDatabase}.
     */
    public IdentityDao provideIdentityDao() {
        return providePulseDatabase().identityDao();
    }

    /**
     * @return {@link CleanerDao} for the {@link PulseDatabase}.
     */
    public CleanerDao provideCleanerDao() {
        return providePulseDatabase().cleanerDao();
    }

    /**
     * @return {@link ConfigurationDao} for the {@link PulseDatabase}.
     */
    public ConfigurationDao provideConfigurationDao() {
        return providePulseDatabase().configurationDao();
    }
}
