package com.fenlelia.houston.event.data.shared

import com.google.gson.annotations.SerializedName

/**
 * Depending on the input, it would fit with the type of tracking
 * @property type Indicates the type of tracking being performed with
 * the [com.fenlelia.houston.event.data.shared.ActivateExperiment] and [com.fenlelia.houston.event.data.shared.CustomConversion]
 * classes.
 */
open class EventObject(
    @SerializedName("@type")
    val type: String
)
