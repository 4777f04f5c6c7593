/*
 * Models the analytics payload for a click on a form breadcrumb. The constructor fixes the event
 * type and name and leaves intent null, and the nested data object records the clicked step and
 * whether it was valid. JSON keys come from the SerializedName annotations, so renaming a field
 * leaves the output unchanged.
 */
package com.fenlelia.trust.feedback.input.tracking.events;

import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEvent;
import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEventData;
import com.google.gson.annotations.SerializedName;

public class BreadcrumbsClickedEvent extends BaseEvent {

    private static final String NAME = "Trust From Click Breadcrumbs";

    @SuppressWarnings("WeakerAccess")
    @SerializedName("object")
    public BreadcrumbsClickEventData eventData;

    public BreadcrumbsClickedEvent(final BreadcrumbsClickEventData data) {
        // Intent is passed as null, unlike the hint and rating events, so this event's intent
        // field stays null.
        super(TYPE_ENGAGEMENT, null, NAME);
        this.eventData = data;
    }

    @SuppressWarnings("WeakerAccess")
    public static class BreadcrumbsClickEventData extends BaseEventData {

        @SerializedName("stepNumber")
        public int stepNumber;

        @SerializedName("validStep")
        public boolean validStep;

        public BreadcrumbsClickEventData(final String relatedClassifiedId,
                                         final String openProcessId, final int stepNumber, final boolean isValid) {
            // The related classified id becomes the data id, and the type is fixed to the UI
            // element value.
            super(relatedClassifiedId, TYPE_UIELEMENT, openProcessId);
            this.stepNumber = stepNumber;
            this.validStep = isValid;
        }
    }
}
