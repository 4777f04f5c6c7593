package com.oblera.pulse.tracker.internal.repository;

import android.util.Log;

import androidx.room.Room;

import com.oblera.pulse.tracker.internal.PulseEnvironmentDiModule;
import com.oblera.pulse.tracker.internal.di.SingletonProvider;

/**
 * Provides in-memory database instance. This class ensures,
 * that there is at most one instance of the database alive.
 */
class InMemoryPulseDatabaseProvider extends SingletonProvider<PulseDatabase> {
    // Last created instance, closed before a new one is created.
    private static PulseDatabase previousInstance;

    private final PulseEnvironmentDiModule pulseEnvironmentDiModule;

    InMemoryPulseDatabaseProvider(PulseEnvironmentDiModule pulseEnvironmentDiModule) {
        this.pulseEnvironmentDiModule = pulseEnvironmentDiModule;
    }

    @Override
    protected PulseDatabase create() {
        // Closing first keeps at most one in-memory database open, since every call to create
        // builds a fresh and empty one.
        closePreviousInstance();

        // Main-thread queries are allowed on this in-memory instance only; it holds no data across
        // process restarts.
        previousInstance = Room
                .inMemoryDatabaseBuilder(pulseEnvironmentDiModule.providePulseEnvironment().getApplicationContext(), PulseDatabase.class)
                .allowMainThreadQueries()
                .build();
        return previousInstance;
    }

    /**
     * Close previously open database, ignoring any failure.
     */
    private static void closePreviousInstance() {
        if (previousInstance == null) {
            return;
        }

        try {
            Log.d("PULSE", "Previous instance of in-memory database found. Closing it...");
            previousInstance.close();
        } catch (Exception e) {
            // be silent here.
        }
    }
}
