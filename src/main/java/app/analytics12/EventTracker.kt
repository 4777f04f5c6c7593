/*
 * Declares the tracking contract for page views, UI clicks and prebuilt JSON events, with defaults
 * for optional details.
 */
package app.analytics12

import com.google.gson.JsonObject

interface EventTracker {
	val siteId: String

	fun logPageViewEvent(
		pageName: String,
		eventName: String? = null,
		type: String = "page",
		searchUid: String? = null
	)

	fun logUIClick(pageName: String, eventName: String? = null, id: String? = null)

	fun logCustomEvent(customObject: JsonObject)
}
