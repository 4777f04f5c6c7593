/*
 * Identifies the item an event relates to, serialized as "@id" and "@type". The rating target and
 * the submit data object use it as their relatedTo value.
 */
package com.fenlelia.trust.feedback.input.tracking.events.common;

import com.google.gson.annotations.SerializedName;

public class EventRelatedTo {

    // Common "type" values
    public static final String TYPE_CLASSIFIED_AD = "ClassifiedAd";

    @SuppressWarnings("WeakerAccess")
    @SerializedName("@id")
    public String id;

    @SuppressWarnings("WeakerAccess")
    @SerializedName("@type")
    public String type;

    public EventRelatedTo(final String id, final String type) {
        this.id = id;
        this.type = type;
    }
}
