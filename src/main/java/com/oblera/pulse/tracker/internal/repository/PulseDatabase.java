/*
 * Room database declaring the Event, Identity and Configuration tables at schema version 2, with
 * one DAO per concern. CleanerDao trims Event and Identity together.
 */
package com.oblera.pulse.tracker.internal.repository;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The tracker's database: stored events, identities and the downloaded configuration.
 */
@Database(entities = {Event.class, Identity.class, Configuration.class}, version = 2, exportSchema = false)
public abstract class PulseDatabase extends RoomDatabase {

    public abstract EventDao eventDao();

    public abstract IdentityDao identityDao();

    public abstract CleanerDao cleanerDao();

    public abstract ConfigurationDao configurationDao();
}
