/*
 * Gson-mapped API error body that lists its causes. getCauses returns null when the JSON has no
 * causes field.
 */
package com.oblera.crossdomain.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiErrorResponse {

    @SerializedName("causes")
    List<ApiErrorCause> causes;

    public List<ApiErrorCause> getCauses() {
        return causes;
    }
}
