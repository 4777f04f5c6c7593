package com.fenlelia.trust.feedback.input.tracking.events

import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEvent
import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEventData
import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEventTarget
import com.fenlelia.trust.feedback.input.tracking.events.common.ErrorEventData
import com.google.gson.annotations.SerializedName

/**
 * Error of the feedback form or of the account list; the payload ([ErrorEventData]) carries the
 * cause. Event name from the class name; its type is the payload's "Error".
 */
class ErrorEvent(
    @SerializedName("object") val data: ErrorEventData,
    @SerializedName("target") val target: BaseEventTarget?
) : BaseEvent(BaseEventData.TYPE_ERROR, null, "Error")
