/*
 * Holds the three top-level fields that the tracking events serialize, under the keys "@type",
 * "intent" and "name". Subclasses pass these values to the constructor and add their own object
 * and target fields, which appear beside them in the JSON.
 */
package com.fenlelia.trust.feedback.input.tracking.events.common;

import com.google.gson.annotations.SerializedName;

public class BaseEvent {

    // Common "type" values
    @SuppressWarnings("WeakerAccess")
    public static final String TYPE_ENGAGEMENT = "Engagement";
    public static final String TYPE_RATE = "Send";
    public static final String TYPE_VIEW = "View";

    // Common "intent" values
    @SuppressWarnings("WeakerAccess")
    public static final String INTENT_RATE = "Rate";

    // Common "ratingType" values
    @SuppressWarnings("WeakerAccess")
    public static final String RATING_TYPE_B_TO_S = "BuyerToSeller";
    @SuppressWarnings("WeakerAccess")
    public static final String RATING_TYPE_S_TO_B = "SellerToBuyer";

    @SuppressWarnings("WeakerAccess")
    @SerializedName("@type")
    public String type;

    @SuppressWarnings("WeakerAccess")
    @SerializedName("intent")
    public String intent;

    @SuppressWarnings({"WeakerAccess", "unused"})
    @SerializedName("name")
    public String name;

    /**
     * No argument is checked, so a null intent or name is stored as given, as the breadcrumb and
     * submit events do.
     */
    public BaseEvent(final String type, final String intent, final String name) {
        this.type = type;
        this.intent = intent;
        this.name = name;
    }
}
