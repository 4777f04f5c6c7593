package com.oblera.pulse.tracker.internal.repository;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

/**
 * Access to the stored configuration.
 */
@Dao
public abstract class ConfigurationDao {

    /** Replaces the stored configuration with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(Configuration config);

    @Query("SELECT * FROM `Configuration` LIMIT 1")
    public abstract Configuration get();
}
