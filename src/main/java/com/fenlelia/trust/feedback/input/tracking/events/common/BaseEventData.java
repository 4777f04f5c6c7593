/*
 * Holds the id, type and process id shared by the data objects of the tracking events, serialized
 * as "@id", "@type" and "processId". Subclasses fix the type by passing one of the constants below
 * and then add their own fields.
 */
package com.fenlelia.trust.feedback.input.tracking.events.common;

import com.google.gson.annotations.SerializedName;

public class BaseEventData {

    // Common "type" values
    @SuppressWarnings("WeakerAccess")
    public static final String TYPE_RATING = "Rating";
    @SuppressWarnings("WeakerAccess")
    public static final String TYPE_FORM = "Form";
    @SuppressWarnings("WeakerAccess")
    public static final String TYPE_ACCOUNT_LIST = "AccountList";
    public static final String TYPE_ERROR = "Error";
    public static final String TYPE_UIELEMENT = "UIElement";

    @SuppressWarnings("WeakerAccess")
    @SerializedName("@id")
    public String id;

    @SuppressWarnings("WeakerAccess")
    @SerializedName("@type")
    public String type;

    @SuppressWarnings("WeakerAccess")
    @SerializedName("processId")
    public String processId;

    /**
     * Callers pass the related classified or event id as id and the open process id as processId.
     */
    public BaseEventData(final String id, final String type, final String processId) {
        this.id = id;
        this.type = type;
        this.processId = processId;
    }
}
