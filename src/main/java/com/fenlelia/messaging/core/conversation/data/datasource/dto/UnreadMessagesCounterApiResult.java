/*
 * Public mutable Gson fields; as primitives, missing keys leave "pollingTime" and "unread" at 0.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.dto;

import com.google.gson.annotations.SerializedName;

public class UnreadMessagesCounterApiResult {

    @SerializedName("pollingTime")
    public int pollingTime;

    @SerializedName("unread")
    public long unread;
}
