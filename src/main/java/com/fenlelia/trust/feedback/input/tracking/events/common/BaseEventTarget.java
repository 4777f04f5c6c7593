/*
 * Holds the "@id" and "@type" keys of an event target. Subclasses such as the rating target pass a
 * fixed type and add their own fields.
 */
package com.fenlelia.trust.feedback.input.tracking.events.common;

import com.google.gson.annotations.SerializedName;

public class BaseEventTarget {

    // Common "type" values
    @SuppressWarnings("WeakerAccess")
    public static final String TYPE_ACCOUNT = "Account";

    @SuppressWarnings("WeakerAccess")
    @SerializedName("@id")
    public String id;

    @SuppressWarnings("WeakerAccess")
    @SerializedName("@type")
    public String type;

    public BaseEventTarget(final String id, final String type) {
        this.id = id;
        this.type = type;
    }
}
