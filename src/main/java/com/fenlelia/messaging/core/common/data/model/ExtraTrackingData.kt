/*
 * Wraps a string map as a Parcelable generated by Parcelize.
 */
package com.fenlelia.messaging.core.common.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExtraTrackingData(
    val map: Map<String, String>
) : Parcelable
