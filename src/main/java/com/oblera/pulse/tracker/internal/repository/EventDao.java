/*
 * Room DAO over the Event table. Inserts and updates replace rows on id conflicts, and deletions
 * work per event, per list or per identity. Reads return either the single oldest event or a
 * bounded batch for one identity, in ascending id order.
 */
package com.oblera.pulse.tracker.internal.repository;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Access to the stored events.
 */
@Dao
public abstract class EventDao {

    /**
     * With REPLACE, adding an event whose id already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void add(Event event);

    @Delete
    public abstract void delete(Event event);

    @Delete
    public abstract void delete(List<Event> events);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void update(List<Event> events);

    @Query("DELETE FROM Event WHERE identity_ref = :identityId")
    public abstract void deleteEventsForIdentity(long identityId);

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM Event ORDER BY _id ASC LIMIT 1")
    public abstract Event getOldest();

    /** At most 100 events, oldest first. */
    @Query("SELECT * FROM Event WHERE identity_ref = :id ORDER BY _id ASC LIMIT 100")
    public abstract List<Event> getEventsForIdentity(long id);
}
