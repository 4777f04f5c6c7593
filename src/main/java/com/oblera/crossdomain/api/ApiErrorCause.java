/*
 * Gson-mapped entry of an API error body, holding its code and label strings.
 */
package com.oblera.crossdomain.api;

import com.google.gson.annotations.SerializedName;

public class ApiErrorCause {

    @SerializedName("code")
    String code;

    @SerializedName("label")
    String label;

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
