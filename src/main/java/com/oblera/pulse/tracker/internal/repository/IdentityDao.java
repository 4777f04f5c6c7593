/*
 * Room DAO over the Identity table, where ids grow from oldest to newest. Writers add or replace
 * rows, and deletePrevious drops the history below a given id. Readers fetch a row by id, the
 * newest row, the newest ready row, or the oldest row not yet ready; each returns null when no row
 * matches.
 */
package com.oblera.pulse.tracker.internal.repository;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

/**
 * Access to the stored identities.
 */
@Dao
public abstract class IdentityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void add(Identity identity);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void update(Identity identity);

    /** Deletes every identity older than the given one. */
    @Query("DELETE FROM Identity WHERE _id < :beforeId")
    public abstract void deletePrevious(long beforeId);

    @Query("SELECT * FROM Identity WHERE _id = :id")
    public abstract Identity get(long id);

    @Query("SELECT * FROM Identity ORDER BY _id DESC LIMIT 1")
    public abstract Identity getLast();

    /**
     * Example: with rows 3 (ready), 4 and 5 (both not ready), getLast returns 5, getLastReady
     * returns 3 and getOldestNotReady returns 4.
     */
    @Query("SELECT * FROM Identity WHERE `ready` = 1 ORDER BY _id DESC LIMIT 1")
    public abstract Identity getLastReady();

    @Query("SELECT * FROM Identity WHERE `ready` = 0 ORDER BY _id ASC LIMIT 1")
    public abstract Identity getOldestNotReady();
}
