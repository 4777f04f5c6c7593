package com.oblera.pulse.tracker.internal.repository;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One state of the user's identity. Every change (user, environment id reset, tracking switch)
 * adds a new row with the next id; the row is ready once its environment id and JWE token are
 * known, either taken from the previous ready row or fetched from CIS.
 */
@Entity(tableName = "Identity")
public class Identity {

    /** The first identity of an installation. */
    public static final int CHANGE_INITIAL = 0;
    /** The user id changed (identified or anonymous). */
    public static final int CHANGE_USER = 1;
    /** The environment id was dropped, so a new one is needed. */
    public static final int CHANGE_ENVIRONMENT = 2;
    /** The app switched tracking on or off. */
    public static final int CHANGE_TRACKING = 3;

    /** doTracking value: not decided. */
    public static final int TRACKING_UNKNOWN = 0;
    /** doTracking value: tracking allowed. */
    public static final int TRACKING_ENABLED = 1;
    /** doTracking value: tracking refused. */
    public static final int TRACKING_DISABLED = 2;

    @PrimaryKey
    @ColumnInfo(name = "_id")
    public final long id;

    @ColumnInfo(name = "change_type")
    public final int changeType;

    @ColumnInfo(name = "environment_id")
    public final String environmentId;

    @ColumnInfo(name = "user_id")
    public final String userId;

    @ColumnInfo(name = "jwe_token")
    public final String jweToken;

    /** Whether the app allows tracking: one of the TRACKING_ values. */
    @ColumnInfo(name = "do_tracking_app")
    public final int doTrackingApp;

    /** Whether CIS allows tracking (the user's opt-out): one of the TRACKING_ values. */
    @ColumnInfo(name = "do_tracking_cis")
    public final int doTrackingCis;

    @ColumnInfo(name = "ready")
    final boolean isReady;

    public Identity(long id, int changeType, String environmentId, String userId, String jweToken,
                    int doTrackingApp, int doTrackingCis, boolean isReady) {
        this.id = id;
        this.changeType = changeType;
        this.environmentId = environmentId;
        this.userId = userId;
        this.jweToken = jweToken;
        this.doTrackingApp = doTrackingApp;
        this.doTrackingCis = doTrackingCis;
        this.isReady = isReady;
    }

    public boolean isReady() {
        return isReady;
    }

    /**
     * Tracking is allowed unless the app or CIS refused it.
     */
    public boolean isTrackingAllowed() {
        return doTrackingApp != TRACKING_DISABLED && doTrackingCis != TRACKING_DISABLED;
    }
}
