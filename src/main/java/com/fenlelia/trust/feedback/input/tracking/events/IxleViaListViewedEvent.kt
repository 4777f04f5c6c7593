/*
 * Wraps account-list view data in a Gson-serialized event whose name comes from the caller, stored
 * under "object".
 */
package com.fenlelia.trust.feedback.input.tracking.events

import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEvent
import com.google.gson.annotations.SerializedName

class IxleViaListViewedEvent(
    name: String,
    @SerializedName("object") val eventDataObj: IxleViaListViewedEventData
) : BaseEvent("View", "Rate", name)
