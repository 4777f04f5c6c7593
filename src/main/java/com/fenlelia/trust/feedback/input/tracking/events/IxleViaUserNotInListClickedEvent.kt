/*
 * Describes the not-in-list click as a Gson-serialized event with only the data object under
 * "object" and an action defaulting to "Click", and no target.
 */
package com.fenlelia.trust.feedback.input.tracking.events

import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEvent
import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEventData
import com.google.gson.annotations.SerializedName

class IxleViaUserNotInListClickedEvent(
    @SerializedName("object") val eventDataObj: BaseEventData,
    @SerializedName("action") val action: String = "Click"
) : BaseEvent(
    "Engagement",
    "Rate",
    "Trust AccountList Click Not In List"
)
