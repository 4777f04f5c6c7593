/*
 * Holds an immutable jid and presence status, which Gson maps from the JSON keys "jid" and
 * "presenceStatus".
 */
package com.fenlelia.messaging.core.common.data.repositories.model.api;

import com.google.gson.annotations.SerializedName;

public class RealTimeContextApiResult {

    @SerializedName("jid")
    private final String jid;

    @SerializedName("presenceStatus")
    private final String presenceStatus;

    /**
     * Takes the presence status first and the jid second, the reverse of the field order; both are
     * strings, so swapped arguments still compile.
     */
    public RealTimeContextApiResult(String presenceStatus,
                                    String jid) {
        this.presenceStatus = presenceStatus;
        this.jid = jid;
    }

    public String getJid() {
        return jid;
    }

    public String getPresenceStatus() {
        return presenceStatus;
    }
}
