package com.oblera.pulse.tracker.internal.repository;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.oblera.pulse.tracker.internal.utils.TextUtils;

import java.nio.charset.Charset;

/**
 * A stored event: its JSON body and the identity it was tracked under. An event is ready once
 * its placeholders (id, device, actor) have been filled from a ready identity.
 */
@Entity(tableName = "Event", indices = {@Index("identity_ref")})
public class Event {

    /** The charset the body is sent in; lengths are counted in its bytes. */
    public static final Charset EVENT_CHARSET = Charset.forName("UTF-8");

    /** Row id; 0 for a new event, so the database assigns one. */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public final long id;

    @NonNull
    @ColumnInfo(name = "body")
    public final String body;

    /** Id of the identity the event was tracked under. */
    @ColumnInfo(name = "identity_ref")
    public final long identity;

    @ColumnInfo(name = "ready")
    public final boolean isReady;

    @Ignore
    private int jsonLength = -1;

    public Event(long id, @NonNull String body, long identity, boolean isReady) {
        this.id = id;
        this.body = body;
        this.identity = identity;
        this.isReady = isReady;
    }

    /**
     * @return the length of the body in bytes of {@link #EVENT_CHARSET}
     */
    public int getJsonLength() {
        if (jsonLength < 0) {
            jsonLength = TextUtils.getByteLength(body, EVENT_CHARSET);
        }
        return jsonLength;
    }
}
