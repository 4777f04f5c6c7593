/*
 * Immutable request body for an integration auth token. It names a user, an item and its type, a
 * partner and an integration. Each field is serialized by Gson under a key equal to its Java name,
 * and the getters return the stored values unchanged.
 */
package com.fenlelia.messaging.core.integration.data.datasource.dto;

import com.google.gson.annotations.SerializedName;

public class GetIntegrationAuthTokenRequest {
    /**
     * The explicit names fix the JSON keys, so renaming a Java field doesn't change the wire
     * format.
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
     * This constructor is public as well as reachable through create, so callers can use either.
     * Neither one checks for null, and by default Gson leaves null fields out of the JSON.
     */
    public GetIntegrationAuthTokenRequest(final String userId,
                                          final String itemId,
                                          final String itemType,
                                          final String partnerId,
                                          final String integrationName) {
        this.userId = userId;
        this.itemId = itemId;
        this.itemType = itemType;
        this.partnerId = partnerId;
        this.integrationName = integrationName;
    }

    /**
     * Static factory that passes its five arguments to the constructor in the same order.
     */
    public static GetIntegrationAuthTokenRequest create(final String userId,
                                                        final String itemId,
                                                        final String itemType,
                                                        final String partnerId,
                                                        final String integrationName) {
        return new GetIntegrationAuthTokenRequest(userId, itemId, itemType, partnerId, integrationName);
    }

    public String getIntegrationName() {
        return integrationName;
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

    public String getUserId() {
        return userId;
    }
}
