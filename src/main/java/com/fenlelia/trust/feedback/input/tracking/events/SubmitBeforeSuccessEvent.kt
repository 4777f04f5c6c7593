package com.fenlelia.trust.feedback.input.tracking.events

import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEvent
import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEventData
import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEventTarget
import com.google.gson.annotations.SerializedName

/**
 * Sent when the user taps "send" on the form, before the answers are posted; the counterpart of
 * [SubmitAfterSuccessEvent] (same "Send" type and no intent), with the name the caller supplies.
 */
class SubmitBeforeSuccessEvent(
    @SerializedName("object") val data: BaseEventData,
    @SerializedName("target") val target: BaseEventTarget?,
    name: String
) : BaseEvent(TYPE_RATE, null, name)
