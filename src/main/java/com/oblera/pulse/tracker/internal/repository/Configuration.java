package com.oblera.pulse.tracker.internal.repository;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The configuration downloaded from the configuration server: the CIS and data collector URLs.
 * Only one row is kept.
 */
@Entity(tableName = "Configuration")
public class Configuration {

    @PrimaryKey
    @ColumnInfo(name = "_id")
    public final long id;

    /** Base URL of the identity service (CIS). */
    @ColumnInfo(name = "cis")
    public final String cis;

    /** Base URL of the data collector events are sent to. */
    @ColumnInfo(name = "data_collector")
    public final String datacollector;

    @ColumnInfo(name = "min_version")
    public final Integer minVersion;

    @ColumnInfo(name = "cis_refresh_interval")
    public final Integer cisRefreshInterval;

    public Configuration(long id, String cis, String datacollector, Integer minVersion, Integer cisRefreshInterval) {
        this.id = id;
        this.cis = cis;
        this.datacollector = datacollector;
        this.minVersion = minVersion;
        this.cisRefreshInterval = cisRefreshInterval;
    }
}
