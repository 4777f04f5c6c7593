/*
 * Models the data object of an error event. Its type is always the error value, it carries the
 * error cause, and a seller flag picks which rating action failed.
 */
package com.fenlelia.trust.feedback.input.tracking.events.common;

import com.google.gson.annotations.SerializedName;

public class ErrorEventData extends BaseEventData {

    private static final String ACTION_RATE_SELLER = "Rate Seller";
    private static final String ACTION_RATE_BUYER = "Rate Buyer";

    @SuppressWarnings("WeakerAccess")
    @SerializedName("action")
    public String action;

    @SuppressWarnings("WeakerAccess")
    @SerializedName("cause")
    public ErrorCause cause;

    public ErrorEventData(final String relatedClassifiedId, final String openProcessId,
                          final ErrorCause cause, final boolean isSeller) {
        super(relatedClassifiedId, TYPE_ERROR, openProcessId);
        this.cause = cause;
        // For example, isSeller true records "Rate Seller", and false records "Rate Buyer".
        this.action = isSeller ? ACTION_RATE_SELLER : ACTION_RATE_BUYER;
    }
}
