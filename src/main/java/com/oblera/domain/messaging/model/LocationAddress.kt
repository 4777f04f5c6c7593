package com.oblera.domain.messaging.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The address shown for a shared position: the full formatted address and a short one (the
 * location's name) for the title.
 */
@Parcelize
data class LocationAddress(
    val formattedAddress: String,
    val shortAddress: String
) : Parcelable
