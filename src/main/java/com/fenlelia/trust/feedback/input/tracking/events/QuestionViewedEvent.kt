package com.fenlelia.trust.feedback.input.tracking.events

import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEvent
import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEventData
import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEventTarget
import com.google.gson.annotations.SerializedName

/**
 * View event for one step of the feedback form (a question or the comment step); the caller
 * supplies the name, like [IxleViaListViewedEvent].
 */
class QuestionViewedEvent(
    @SerializedName("object") val data: BaseEventData,
    @SerializedName("target") val target: BaseEventTarget?,
    name: String
) : BaseEvent(TYPE_VIEW, INTENT_RATE, name)
