/*
 * Converts a d_2 value to a string and back; reading may yield null.
 */
package inapp.serialization

import cloud.mindbox.mobile_sdk.inapp.domain.models.d_2

interface GeoTargetingSerializer {
    fun serializeToGeoString(inAppGeo: d_2): String
    fun deserializeToGeoTargeting(inAppGeo: String): d_2?
}
