package com.oblera.pulse.tracker.internal.repository;

import androidx.room.Room;

import com.oblera.pulse.tracker.environment.PulseEnvironment;
import com.oblera.pulse.tracker.internal.PulseEnvironmentDiModule;
import com.oblera.pulse.tracker.internal.di.SingletonProvider;

/**
 * Provides the database stored on disk, under the "database_name" configuration option.
 */
class OnDiskPulseDatabaseProvider extends SingletonProvider<PulseDatabase> {

    private final PulseEnvironmentDiModule pulseEnvironmentDiModule;

    OnDiskPulseDatabaseProvider(PulseEnvironmentDiModule pulseEnvironmentDiModule) {
        this.pulseEnvironmentDiModule = pulseEnvironmentDiModule;
    }

    @Override
    protected PulseDatabase create() {
        PulseEnvironment environment = pulseEnvironmentDiModule.providePulseEnvironment();
        // The database is used only from the tracker's own threads.
        return Room
                .databaseBuilder(environment.getApplicationContext(), PulseDatabase.class,
                        RepositoryDiModuleHelper.retrieveDatabaseName(environment))
                .build();
    }
}
