/*
 * Holds the unread message count and a polling interval, read from "unread" and "pollingTime".
 */
package com.oblera.domain.messaging.repositories.model.api;

import com.google.gson.annotations.SerializedName;

public class UnreadMessagesCounterApiResult {

    @SerializedName(value = "unread")
    public long unread;

    @SerializedName(value = "pollingTime")
    public int pollingTime;
}
