/*
 * Builds analytics events as Gson JSON objects and sends them through a rudder wrapper that is set
 * at runtime. Each log method fills in an "@type", an optional name and an "object" payload
 * serialized with the retrying toJsonTreeSafely, then passes the event through addActor before
 * sending it. setRudderClient must run first, because sending goes through a nullable field. The
 * object also holds the listing-type and seller-type mappings that the Filter extensions use.
 */
package app.analytics12

import by.zalrezo.analytics.pulse.ruddermigration.PulseRudder
import analytics.rudder.AnalyticsTracker

import com.google.gson.JsonObject
import com.oblera.shared.events.SDKGson
import com.oblera.shared.events.schema.objects.Page

object PulseEventTracker : EventTracker {

	private val gson = SDKGson.createDBGson()
	/**
	 * Stays null until setRudderClient runs, and every send uses ?., so events logged before then
	 * are dropped without error.
	 */
	private var rudder: PulseRudder? = null

	override fun logPageViewEvent(pageName: String, eventName: String?, type: String, searchUid: String?) {
		val siteId = this.siteId
		val pageObject = Page(siteId, type, pageName).apply {
			name = pageName
			pageType = PageTypeResolver.mapPageType(pageName)
			this.pageName = pageName
		}

		var searchMetadata: JsonObject? = null
		// The search block is added only when searchUid is neither null nor empty.
		if (!searchUid.isNullOrEmpty()) {
			searchMetadata = JsonObject().apply {
				addProperty("@id", String.format("sdrn:examplesite:search:%s", searchUid))
				addProperty("@type", "SearchMetadata")
				addProperty("source", "MainSearch")
			}
		}

		val jsonObject = JsonObject()
		jsonObject.addProperty("@type", "View")
		eventName?.let {
			jsonObject.addProperty("name", it)
		}
		jsonObject.add("object", gson.toJsonTreeSafely(pageObject))
		searchMetadata?.let {
			jsonObject.add("search", it)
		}
		addActor(jsonObject)
		rudder?.trackToRudder(jsonObject)
	}

	override val siteId: String get() {
		return ""
	}

	override fun logUIClick(pageName: String, eventName: String?, id: String?) {
		val jsonObject = JsonObject().apply {
			addProperty("@type", "Click")
			eventName?.let {
				addProperty("name", eventName)
			}
		}
		addActor(jsonObject)
		val pageType = PageTypeResolver.mapPageType(pageName)
		val uiElement = JsonObject().apply {
			addProperty("@type", "UIElement")
			addProperty("elementType", "Button")
			// Without an id, the element carries no "@id"; with one, the id also embeds the mapped
			// page type.
			if (id != null) {
				addProperty("@id", "sdrn:examplesite:content:$pageType:element:$id")
			}
		}
		jsonObject.add("object", gson.toJsonTreeSafely(uiElement))
		val page = JsonObject().apply {
			addProperty("pageName", pageName)
			addProperty("pageType", pageType)
		}
		jsonObject.add("page", gson.toJsonTreeSafely(page))
		rudder?.trackToRudder(jsonObject)
	}

	fun addActor(event: JsonObject) {
		getActor()?.let {
			event.add("actor", gson.toJsonTreeSafely(it))
		}
	}

	fun getActor(): JsonObject? {
		return null
	}

	/**
	 * Only "sell" and "let" pass through unchanged, so "rent" or null gives null.
	 */
	fun normalizeListingType(filterValue: String?): String? = when (filterValue) {
		"sell", "let" -> filterValue
		else -> null
	}

	/**
	 * "0" gives "private" and "1" gives "pro"; any other value, null included, gives null.
	 */
	fun mapSellerType(filterValue: String?): String? = when (filterValue) {
		"0" -> "private"
		"1" -> "pro"
		else -> null
	}

	/**
	 * Each call wraps the new client with the shared gson, replacing any earlier wrapper while
	 * holding the object's lock.
	 */
	@Synchronized
	fun setRudderClient(rudderClient: AnalyticsTracker) {
		rudder = PulseRudder(rudderClient, gson)
	}

	fun isEnabled(): Boolean = true

	/**
	 * Each customEvent entry becomes a top-level string property, but a key named "object" is
	 * overwritten by the serialized customObject.
	 */
	fun logEvent(customEvent: Map<String, String>, customObject: Map<String, Any>) {
		val jsonObject = JsonObject()
		for ((key, value) in customEvent) {
			jsonObject.addProperty(key, value)
		}
		jsonObject.add("object", gson.toJsonTreeSafely(customObject))
		addActor(jsonObject)
		rudder?.trackToRudder(jsonObject)
	}

	fun setUserId(userId: Long?) {}

	/**
	 * Changes the caller's JsonObject in place rather than a copy.
	 */
	override fun logCustomEvent(customObject: JsonObject) {
		addActor(customObject)
		rudder?.trackToRudder(customObject)
	}

	fun toJsonTree(any: Any) = gson.toJsonTreeSafely(any)
}
