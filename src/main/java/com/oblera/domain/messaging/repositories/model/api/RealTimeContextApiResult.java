/*
 * Holds a presence status string and a "jid" value from a real-time context response.
 */
package com.oblera.domain.messaging.repositories.model.api;

import com.google.gson.annotations.SerializedName;

public class RealTimeContextApiResult {

    @SerializedName("presenceStatus")
    private final String presenceStatus;

    @SerializedName("jid")
    private final String jid;

    public RealTimeContextApiResult(final String presenceStatus, final String jid) {
        this.presenceStatus = presenceStatus;
        this.jid = jid;
    }

    public String getJid() {
        return jid;
    }

    /**
     * The value is returned raw. RealTimeStatusMapper.map can normalise it to a listed status or
     * to "unknown".
     */
    public String getPresenceStatus() {
        return presenceStatus;
    }
}
