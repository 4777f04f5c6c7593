/*
 * Decides whether a message can be handled as a location message. It requires the type "LOCATION",
 * coordinates that latLngUtil can extract, and "name" and "address" entries in typeAttributes. The
 * checks stop at the first one that fails.
 */
package com.oblera.domain.messaging.ui.location

import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.ui.actions.LatLngUtil
import com.oblera.domain.messaging.utils.isNotNull

class LocationMessageValidator(
    private val latLngUtil: LatLngUtil
) {
    fun isValid(message: Message): Boolean {
        // The comparison is exact and case-sensitive.
        val validType = message.type == "LOCATION"

        if (!validType) return false

        val coordinates = latLngUtil.extractGoogleMapsLatLng(message)

        val hasCoordinates =
            coordinates.isNotNull()

        if (!hasCoordinates) return false

        // A null typeAttributes map fails this check as well.
        val hasName = message.typeAttributes?.get("name").isNotNull()

        if (!hasName) return false

        val hasAddress = message.typeAttributes?.get("address").isNotNull()

        if (!hasAddress) return false

        return true
    }
}
