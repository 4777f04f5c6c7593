package com.oblera.domain.messaging.ui.actions

import com.google.android.gms.maps.model.LatLng
import com.oblera.domain.messaging.model.message.Message

/**
 * Reads the coordinates, title and address of a location message (MessagingLatLngUtil).
 */
interface LatLngUtil {
    fun hasGoogleMapLatLng(message: String): Boolean

    fun extractGoogleMapsLatLng(message: String): LatLng?

    fun extractGoogleMapsLatLng(message: Message): LatLng?

    fun extractTitleFromMessage(message: Message?): String?

    fun extractAddressFromMessage(message: Message?): String?
}
