/*
 * Gson-mapped geocode response made of the result list under "results" and the text under
 * "error_message".
 */
package com.fenlelia.messaging.core.location.data.datasource.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationApiResult {

    @SerializedName("results")
    private final List<LocationApiResultItem> resultList;
    @SerializedName("error_message")
    private final String errorMessage;

    /**
     * There is no no-arg constructor, so Gson creates instances without running this one, and any
     * key missing from the JSON leaves its field null.
     */
    public LocationApiResult(final List<LocationApiResultItem> results,
                             final String errorMessage) {
        this.resultList = results;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<LocationApiResultItem> getResults() {
        return resultList;
    }
}
