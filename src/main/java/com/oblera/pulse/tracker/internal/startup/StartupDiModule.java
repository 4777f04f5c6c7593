/*
 * Wires the start-up work. The StartupManager comes from a singleton provider and is built with a
 * DatabaseCleaner over the repository's CleanerDao. Because StartupManager's constructor calls
 * clean(), building the manager runs the database trim right away.
 */
package com.oblera.pulse.tracker.internal.startup;

import com.oblera.pulse.tracker.internal.di.Provider;
import com.oblera.pulse.tracker.internal.di.SingletonProvider;
import com.oblera.pulse.tracker.internal.repository.CleanerDao;
import com.oblera.pulse.tracker.internal.repository.RepositoryDiModule;

/**
 * Dependency injection module for the start-up work.
 */
public class StartupDiModule {

    final RepositoryDiModule repositoryDiModule;

    final Provider<StartupManager> startupManagerProvider = new SingletonProvider<StartupManager>() {
        @Override
        protected StartupManager create() {
            return new StartupManager(provideDatabaseCleaner());
        }
    };

    public StartupDiModule(RepositoryDiModule repositoryDiModule) {
        this.repositoryDiModule = repositoryDiModule;
    }

    CleanerDao provideCleanerDao() {
        return repositoryDiModule.provideCleanerDao();
    }

    /**
     * Each call makes a new DatabaseCleaner over the CleanerDao that the repository module
     * provides.
     */
    DatabaseCleaner provideDatabaseCleaner() {
        return new DatabaseCleaner(provideCleanerDao());
    }

    public StartupManager provideStartupManager() {
        return startupManagerProvider.get();
    }
}
