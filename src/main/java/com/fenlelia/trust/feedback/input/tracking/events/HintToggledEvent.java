/*
 * Models the analytics payload for opening or closing the form tips. A single boolean picks both
 * the intent and the name, so the two always change together. The nested data object names the
 * related event, the open process and the step the tips belong to.
 */
package com.fenlelia.trust.feedback.input.tracking.events;

import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEvent;
import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEventData;
import com.google.gson.annotations.SerializedName;

public class HintToggledEvent extends BaseEvent {

    public static final String NAME_OPEN = "Trust Form Open Tips";
    public static final String NAME_CLOSE = "Trust Form Close Tips";
    public static final String INTENT_OPEN = "Open";
    public static final String INTENT_CLOSE = "Close";

    @SuppressWarnings("WeakerAccess")
    @SerializedName("object")
    public HintEventData eventDataObject;

    public HintToggledEvent(final boolean opened, final HintEventData eventDataObject) {
        // For example, opened true gives intent "Open" and name "Trust Form Open Tips", while
        // false gives "Close" and "Trust Form Close Tips".
        super(TYPE_ENGAGEMENT, opened ? INTENT_OPEN : INTENT_CLOSE, opened ? NAME_OPEN : NAME_CLOSE);
        this.eventDataObject = eventDataObject;
    }

    @SuppressWarnings("WeakerAccess")
    public static class HintEventData extends BaseEventData {

        @SerializedName("stepNumber")
        public int stepNumber;

        public HintEventData(final String relatedEventId, final String openProcessId, final int stepNumber) {
            super(relatedEventId, TYPE_UIELEMENT, openProcessId);
            this.stepNumber = stepNumber;
        }
    }
}
