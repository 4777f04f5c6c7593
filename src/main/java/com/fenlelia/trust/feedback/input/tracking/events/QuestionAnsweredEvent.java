/*
 * Models the analytics payload sent when a rating question is answered. The event type is
 * engagement and the intent is always rate, while the caller chooses the name and the action, such
 * as the click constant. The target wraps the form id together with the rated item, the list of
 * rating results and the rating type. The object field accepts any BaseEventData subclass.
 */
package com.fenlelia.trust.feedback.input.tracking.events;

import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEvent;
import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEventData;
import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEventTarget;
import com.fenlelia.trust.feedback.input.tracking.events.common.EventRatingResult;
import com.fenlelia.trust.feedback.input.tracking.events.common.EventRelatedTo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionAnsweredEvent extends BaseEvent {

    public static final String ACTION_CLICK = "Click";

    /**
     * Typed as the base class so that callers may attach any data subclass.
     */
    @SerializedName("object")
    public BaseEventData eventDataObject;

    @SerializedName("action")
    public String action;

    @SerializedName("target")
    public RatedEventTarget target;

    public QuestionAnsweredEvent(final BaseEventData eventDataObject,
                                 final RatedEventTarget target,
                                 final String action,
                                 final String name) {
        super(TYPE_ENGAGEMENT, INTENT_RATE, name);
        this.eventDataObject = eventDataObject;
        this.target = target;
        this.action = action;
    }

    @SuppressWarnings("WeakerAccess")
    public static class RatedEventTarget extends BaseEventTarget {

        /**
         * Every rating target gets this type, and the form id passed to the constructor becomes
         * its id.
         */
        private static final String TYPE = "Rating";

        @SuppressWarnings("WeakerAccess")
        @SerializedName("relatedTo")
        public EventRelatedTo relatedTo;

        /**
         * The list passed to the constructor is stored by reference, so changes made to it
         * afterwards show up in this event.
         */
        @SerializedName("ratingResult")
        public List<EventRatingResult> ratingResultList;

        @SerializedName("ratingType")
        public String ratingType;

        public RatedEventTarget(final String formId,
                                final EventRelatedTo relatedTo,
                                final List<EventRatingResult> ratingResultList,
                                final String ratingType) {
            super(formId, TYPE);
            this.relatedTo = relatedTo;
            this.ratingResultList = ratingResultList;
            this.ratingType = ratingType;
        }
    }
}
