/*
 * Describes the confirm click on the account list as a Gson-serialized event: the data object and
 * target are written under "object" and "target", and the action defaults to "Click".
 */
package com.fenlelia.trust.feedback.input.tracking.events

import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEvent
import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEventData
import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEventTarget
import com.google.gson.annotations.SerializedName

class IxleViaConfirmClickedEvent(
    @SerializedName("object") val eventDataObj: BaseEventData,
    @SerializedName("target") val target: BaseEventTarget,
    @SerializedName("action") val action: String = "Click"
) : BaseEvent(
    "Engagement",
    "Rate",
    "Trust AccountList Click Confirm"
)
