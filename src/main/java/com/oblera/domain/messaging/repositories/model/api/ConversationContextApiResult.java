/*
 * Gson fills partnerId from the "partnerId" key, and the getter returns null when that key is
 * absent.
 */
package com.oblera.domain.messaging.repositories.model.api;

import com.google.gson.annotations.SerializedName;

public class ConversationContextApiResult {

    @SerializedName("partnerId")
    private String partnerId;

    public String getPartnerId() {
        return partnerId;
    }
}
