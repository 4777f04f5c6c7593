/*
 * Paging flags that Gson reads from "prev" and "next". Because they are boxed Booleans, either
 * getter returns null when its key is absent, and the two-argument constructor builds one
 * directly.
 */
package com.oblera.domain.messaging.repositories.model.api;

import com.google.gson.annotations.SerializedName;

public class NavContextApiResult {

    @SerializedName("prev")
    private Boolean prev;

    @SerializedName("next")
    private Boolean next;

    public NavContextApiResult() {
    }

    public NavContextApiResult(Boolean prev, Boolean next) {
        this.prev = prev;
        this.next = next;
    }

    public Boolean hasPrev() {
        return prev;
    }

    public Boolean hasNext() {
        return next;
    }
}
