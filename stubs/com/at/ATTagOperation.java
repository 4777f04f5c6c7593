// Stand-in for the AT Internet (XiTi) tag SDK's com.at.ATTagOperation (not served by any registry): only the members
// this project calls (com.at.ATDbHelper, the SDK's queue of hits waiting to be sent). One queued hit: its URL, its row
// id and the time it was queued.
package com.at;

import android.content.ContentValues;

public class ATTagOperation {

    private final String url;
    private final int id;
    private final long timestamp;

    /** A new hit, queued now; its row id is given by the database when it is inserted. */
    public ATTagOperation(String url) {
        this(url, 0, System.currentTimeMillis());
    }

    /** A hit read back from the queue (ATDbHelper.getWaitTask: url, _id, time_stamps). */
    public ATTagOperation(String url, int id, long timestamp) {
        this.url = url;
        this.id = id;
        this.timestamp = timestamp;
    }

    /**
     * The row ATDbHelper inserts for this hit: its url and time_stamps columns; _id is left out, so SQLite assigns it
     * (the table's INTEGER PRIMARY KEY). The argument (ATDbHelper passes 0) is not used here: what else it selected is
     * given nowhere.
     */
    public ContentValues getContentValue(int flags) {
        ContentValues values = new ContentValues();
        values.put(ATDbHelper.URL, url);
        values.put(ATDbHelper.TIME_STAMPES, timestamp);
        return values;
    }
}
