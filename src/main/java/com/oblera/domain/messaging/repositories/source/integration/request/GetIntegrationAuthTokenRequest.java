/*
 * Request body for an integration auth token. It carries five strings: user, item, item type,
 * partner and integration name. Each is serialized under its camelCase key. The public constructor
 * and the static create take them in the same order, userId, itemId, itemType, partnerId,
 * integrationName. Since all five are strings, a misordered call compiles and sends wrong values.
 */
package com.oblera.domain.messaging.repositories.source.integration.request;

import com.google.gson.annotations.SerializedName;

public class GetIntegrationAuthTokenRequest {

    /**
     * SerializedName pins each JSON key, so renaming a field does not change the request body.
     */
    @SerializedName(value = "userId")
    private final String userId;

    @SerializedName(value = "itemId")
    private final String itemId;

    @SerializedName(value = "itemType")
    private final String itemType;

    @SerializedName(value = "partnerId")
    private final String partnerId;

    @SerializedName(value = "integrationName")
    private final String integrationName;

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
     * create adds nothing to the constructor: it forwards the five values unchanged, so both entry
     * points produce the same state.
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
