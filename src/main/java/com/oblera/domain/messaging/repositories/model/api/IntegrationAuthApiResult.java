/*
 * Holds a single URL read from the snake_case JSON key "flow_url" into a camelCase field.
 */
package com.oblera.domain.messaging.repositories.model.api;

import com.google.gson.annotations.SerializedName;

public class IntegrationAuthApiResult {

    @SerializedName(value = "flow_url")
    private final String flowUrl;

    public IntegrationAuthApiResult(final String flowUrl) {
        this.flowUrl = flowUrl;
    }

    public String getFlowUrl() {
        return flowUrl;
    }

}
