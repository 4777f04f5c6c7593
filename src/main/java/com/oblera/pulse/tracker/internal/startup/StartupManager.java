package com.oblera.pulse.tracker.internal.startup;

/**
 * Does the tracker's work at start-up: it trims the database when created.
 */
public class StartupManager {

    StartupManager(DatabaseCleaner databaseCleaner) {
        databaseCleaner.clean();
    }
}
