package com.oblera.pulse.tracker.internal.startup;

import com.oblera.pulse.tracker.internal.repository.CleanerDao;

/**
 * This class has one job - ensure persistent data size is within defined bounds.
 */
class DatabaseCleaner {
    /**
     * Default caps used by the one-argument constructor, 1000 events and 1000 identities.
     */
    private static final int MAX_EVENTS = 1000;
    private static final int MAX_IDENTITIES = 1000;

    private final CleanerDao cleanerDao;
    private final int maxEvents;
    private final int maxIdentities;

    DatabaseCleaner(CleanerDao dao) {
        this(dao, MAX_EVENTS, MAX_IDENTITIES);
    }

    DatabaseCleaner(CleanerDao cleanerDao, int maxEvents, int maxIdentities) {
        this.cleanerDao = cleanerDao;
        this.maxEvents = maxEvents;
        this.maxIdentities = maxIdentities;
    }

    /**
     * Clean unneeded rows in the database to keep the data size in bounds
     * defined by {@link #maxEvents} and {@link #maxIdentities}.
     */
    public void clean() {
        // The DAO decides which rows go; this class only passes the two limits through.
        cleanerDao.clean(maxEvents, maxIdentities);
    }
}
