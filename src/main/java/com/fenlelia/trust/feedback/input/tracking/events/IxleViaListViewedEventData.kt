/*
 * Extends the base event data with an item count and the item targets, fixing the type to
 * TYPE_ACCOUNT_LIST; numItems is passed in, not computed from items.
 */
package com.fenlelia.trust.feedback.input.tracking.events

import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEventData
import com.fenlelia.trust.feedback.input.tracking.events.common.BaseEventTarget
import com.google.gson.annotations.SerializedName

class IxleViaListViewedEventData(
    id: String,
    process: String,
    @SerializedName("numItems") val numItems: Int,
    @SerializedName("items") val items: List<BaseEventTarget>
) : BaseEventData(
    id,
    TYPE_ACCOUNT_LIST,
    process
)
