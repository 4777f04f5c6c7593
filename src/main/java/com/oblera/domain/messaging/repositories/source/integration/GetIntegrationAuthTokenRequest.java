/*
 * Carries the identifiers for an integration auth token request, with fixed JSON key names for
 * Gson serialization. Objects are immutable once built and are made through the constructor or the
 * equivalent static create method.
 */
package com.oblera.domain.messaging.repositories.source.integration;

import com.google.gson.annotations.SerializedName;

public class GetIntegrationAuthTokenRequest {

    /**
     * These SerializedName values fix the JSON keys, so renaming a Java field does not change the
     * serialized body.
     */
    @SerializedName("userId")
    private final String userId;
    @SerializedName("itemId")
    private final String itemId;
    @SerializedName("itemType")
    private final String itemType;
    @SerializedName("partnerId")
    private final String partnerId;
    @SerializedName("integrationName")
    private final String integrationName;

    /**
     * No argument is checked, so nulls are stored as given; by default Gson leaves null fields out
     * of the JSON.
     */
    public GetIntegrationAuthTokenRequest(String userId, String itemId, String itemType,
            String partnerId, String integrationName) {
        this.userId = userId;
        this.itemId = itemId;
        this.itemType = itemType;
        this.partnerId = partnerId;
        this.integrationName = integrationName;
    }

    public static GetIntegrationAuthTokenRequest create(String userId, String itemId,
            String itemType, String partnerId, String integrationName) {
        return new GetIntegrationAuthTokenRequest(userId, itemId, itemType, partnerId,
                integrationName);
    }

    public String getUserId() {
        return userId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemType() {
        return itemType;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getIntegrationName() {
        return integrationName;
    }
}
