/*
 * Gson reads the unread count, which stays 0 when the key is missing.
 */
package com.oblera.domain.messaging.repositories.model.api;

import com.google.gson.annotations.SerializedName;

public class CounterApiResult {

    @SerializedName("unread")
    public long unread;
}
