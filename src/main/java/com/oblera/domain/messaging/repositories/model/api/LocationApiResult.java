/*
 * Models a location lookup response: a list of result items under "results" and an error text
 * under "error_message".
 */
package com.oblera.domain.messaging.repositories.model.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationApiResult {

    @SerializedName(value = "results")
    private final List<LocationApiResultItem> resultList;

    @SerializedName(value = "error_message")
    private final String errorMessage;

    /**
     * Neither argument is checked, so either list or message may be null.
     */
    public LocationApiResult(final List<LocationApiResultItem> resultList, final String errorMessage) {
        this.resultList = resultList;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<LocationApiResultItem> getResults() {
        return resultList;
    }
}
