/*
 * Models the analytics payload sent after a rating form is submitted successfully. The constructor
 * sets the event type to the send value and leaves both intent and name null, so the describing
 * content lives in the data object and the target. The data object carries the rating results, the
 * related item and the rating type. The target may be any BaseEventTarget, such as the rated
 * target used for answered questions.
 */
package com.fenlelia.trust.feedback.input.tracking.events;

import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEvent;
import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEventData;
import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEventTarget;
import com.fenlelia.trust.feedback.input.tracking.events.common.EventRatingResult;
import com.fenlelia.trust.feedback.input.tracking.events.common.EventRelatedTo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubmitAfterSuccessEvent extends BaseEvent {

    @SerializedName("object")
    public SendFormData eventDataObject;

    @SerializedName("target")
    public BaseEventTarget target;

    public SubmitAfterSuccessEvent(final SendFormData sendEventData, final BaseEventTarget target) {
        super(TYPE_RATE, null, null);
        this.eventDataObject = sendEventData;
        this.target = target;
    }

    @SuppressWarnings("WeakerAccess")
    public static class SendFormData extends BaseEventData {

        @SerializedName("ratingResult")
        public List<EventRatingResult> ratingResultList;

        @SerializedName("relatedTo")
        public EventRelatedTo relatedTo;

        @SerializedName("ratingType")
        public String ratingType;

        public SendFormData(final String relatedEventId,
                            final String openProcessId,
                            final List<EventRatingResult> ratingResultList,
                            final EventRelatedTo relatedTo,
                            final String ratingType) {
            // The data type is fixed to the rating value, and the related event id becomes its id.
            super(relatedEventId, TYPE_RATING, openProcessId);
            this.ratingResultList = ratingResultList;
            this.relatedTo = relatedTo;
            this.ratingType = ratingType;
        }
    }
}
