/*
 * Round-trips the shown-in-apps map of ID to Long through a string, and builds a handled string
 * for one ID.
 */
package inapp.serialization

interface ShownInAppsSerializer {
    fun deserializeToShownInAppsMap(shownInApps: String): Map<String, Long>?
    fun serializeToShownInAppsString(shownInApps: Map<String, Long>): String?
    fun serializeToInAppHandledString(inAppId: String): String
}
