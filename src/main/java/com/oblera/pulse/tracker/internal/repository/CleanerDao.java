package com.oblera.pulse.tracker.internal.repository;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

/**
 * Keeps the database small by dropping the oldest events and identities.
 */
@Dao
public abstract class CleanerDao {

    /**
     * Keeps only the newest events and identities, in one transaction.
     *
     * @param numEventsToKeep     how many events are kept
     * @param numIdentitiesToKeep how many identities are kept
     */
    @Transaction
    public void clean(int numEventsToKeep, int numIdentitiesToKeep) {
        trimEvents(numEventsToKeep);
        trimIdentities(numIdentitiesToKeep);
    }

    /** Deletes every event older than the newest {@code offset} ones. */
    @Query("DELETE FROM Event WHERE _id <= (SELECT _id FROM Event ORDER BY _id DESC LIMIT 1 OFFSET :offset)")
    protected abstract void trimEvents(int offset);

    /** Deletes every identity older than the newest {@code offset} ones. */
    @Query("DELETE FROM Identity WHERE _id <= (SELECT _id FROM Identity ORDER BY _id DESC LIMIT 1 OFFSET :offset)")
    protected abstract void trimIdentities(int offset);
}
