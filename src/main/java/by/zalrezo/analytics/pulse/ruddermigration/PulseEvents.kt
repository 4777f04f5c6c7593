/*
 * Maps analytics event names to handlers that rename an event and rewrite its nested parameter map
 * into a new tracking schema. The init block fills a private registry once, and each registerWith
 * helper wraps an optional per-event transformer inside a shared migration step (click, view,
 * page, rating or position). That shared step runs first and then calls the transformer. A
 * PulseEventEntry applies the name rule and, for a non-null map, runs the migration chain and then
 * sanitizeParameters, which strips "sdrn:" prefixes and drops ad-detail and identity keys. Every
 * step mutates the caller's map in place, so the input must be mutable and is changed even though
 * a map is returned.
 */
package by.zalrezo.analytics.pulse.ruddermigration

import json.JsonMapBuilder
import json.buildMap

@Suppress("unused", "LongMethod")
object PulseEvents {

    /**
     * Keyed by the registered event name; register uses a plain put, so registering the same name
     * twice replaces the earlier entry.
     */
    private val events: MutableMap<String, PulseEventHandler> = mutableMapOf()
    /**
     * Returns the backing map itself, typed read-only, not a copy; all entries are added during
     * object init, so it is fully populated on first access.
     */
    val eventsMap: Map<String, PulseEventHandler> get() = events

    /**
     * Per-event contract: transformName gives the outgoing name, and transformParameters rewrites
     * the payload and returns null only when given null.
     */
    interface PulseEventHandler {
        fun transformName(eventName: String): String
        fun transformParameters(analyticsParameter: MutableMap<String, Any>?): MutableMap<String, Any>?
    }

    /**
     * The helper chosen picks the base migration: registerWithClick sets the root action type to
     * Click, registerWithPage rebuilds object as a Page, and plain register adds no base step.
     */
    init {

        // Registered without a base step, so migrateComplaint alone shapes the payload before
        // sanitizing.
        register("Complaint button clicked", parametersTransformer = ::migrateComplaint)
        registerWithClick("GDPR Popup Agreed Click")
        registerWithClick("GDPR Popup Close Click")
        registerWithPage("GDPR Popup View")

        registerWithClick("MFA After Verified Phone Button")
        registerWithClick("MFA Change Phone Number Button")
        registerWithPage("MFA Choosing Phone Number Page Viewed")
        registerWithClick("MFA Confirm Phone Number Button")
        registerWithClick("MFA Don't Switch Off Button")
        registerWithClick("MFA Enter Code Button")
        registerWithPage("MFA Enter Code Page Viewed")
        registerWithPage("MFA Enter Phone Number Page Viewed")
        registerWithPage("MFA Enter Phone Number Try Later Page Viewed")
        registerWithClick("MFA Get Code Button")
        registerWithClick("MFA Get New Code Button")
        registerWithPage("MFA Success Page Viewed")
        registerWithPage("MFA Switch Off Popup Page Viewed")
        registerWithClick("MFA Switch On Button")
        registerWithPage("MFA Wrong Code Page Viewed")
        registerWithPage("MFA Wrong Code Try Later Page Viewed")

        registerWithClick("Registration Code Verification Confirm Click")
        registerWithClick("Registration Code Verification New Code Click")
        registerWithPage("Registration Code Verification Page View")

        registerWithClick("Registration Phone Verification Close Click")
        registerWithClick("Registration Phone Verification Confirm Click")
        registerWithPage("Registration Phone Verification Page View")
        registerWithClick("Registration Phone Verification Skip Click")

        // The rating and view helpers replace the whole object map rather than editing it, so any
        // other fields under object are lost.
        registerWithRating("App Rating Form Clicked")
        registerWithView("App Rating Form Viewed")
        registerWithClick("App Rating Market Click")
        // The registered name starts with a Cyrillic letter; it is reported under its Latin spelling
        registerWithClick("\u0421lick On Lower User Widget", nameTransformer = ::lowerUserWidgetName)

        registerWithClick("Notification Center Button")
        registerWithClick("Notification Center Delete Button")
        registerWithClick("Notification Center Look Button")
        registerWithClick("Notification Center Read Button")
        // Only this event uses the position helper, which drops object.position before sanitizing.
        registerWithPosition("Notification Menu Bar Click")

        registerWithClick("Security Change Password Click")
        registerWithClick("Security Check Log History Click")
        registerWithClick("Security Close All Sessions Click")
        registerWithClick("Security Close All Sessions OK Click")

        registerWithClick("Follow User From Add Click")
        registerWithClick("Follow User From Add Unsubscribe Click")
        // Registers ten names, Ad0 through Ad9, and each lambda captures its own i; "Follow User
        // Saved Ad3 Click" is sent as "Follow User Saved Ad Click" with object.position set to 3.
        for (i in 0..9) {
            register(
                "Follow User Saved Ad$i Click",
                parametersTransformer = { migrateFollowUserSavedAd(i, this) },
                nameTransformer = ::followUserSavedAdName,
            )
        }
        registerWithPage("Follow User Saved Page Viewed")
        registerWithClick("Follow User Saved Shop List Click")
        registerWithClick("Follow User Saved Subscribe Click")
        registerWithClick("Follow User Saved Unsubscribe Click")

        registerWithClick("Settings Changes Saved Click")
        registerWithPage("Settings Changes Saved Error")
        registerWithClick("Settings Checkbox Working Hours Click")
        registerWithPage("Settings Contact Info Page View")
        registerWithClick("Settings Delete Profile Click")
        registerWithPage("Settings General Info Page View")
        registerWithClick("Settings Notifications Click")
        registerWithPage("Settings Payment Delivery Page View")
        registerWithPage("Settings Personal Data Page View")
        registerWithPage("Settings Requisites Page View")
        registerWithPage("Settings Safety Page View")

        // Plain register: the name is kept and the parameters are only sanitized.
        register("Soft update pop-up viewed")
        register("Accept soft update button clicked")
        register("Start soft update button clicked")
        register("Soft update downloaded pop-up viewed")
        register("Install soft update button clicked")

        register("Update App Link Click")

        register("Update block viewed")
        register("Update block clicked")
    }

    /**
     * Builds the handler and stores it under the given name; the optional transformers are stored,
     * not run, and PulseEventEntry invokes them at transform time.
     */
    private fun register(
        pulseEventName: String,
        parametersTransformer: (MutableMap<String, Any>.() -> Unit)? = null,
        nameTransformer: (String.() -> String)? = null,
    ) {
        val pulseEventEntry = PulseEventEntry(
            parametersTransformer = parametersTransformer,
            nameTransformer = nameTransformer,
            pulseEventName = pulseEventName,
        )
        events[pulseEventName] = pulseEventEntry
    }

    /**
     * Like every registerWith helper, wraps the caller's transformer so that the shared migration
     * runs first and the caller's step sees its result.
     */
    private fun registerWithPosition(
        pulseEventName: String,
        parametersTransformer: (MutableMap<String, Any>.() -> Unit)? = null,
        nameTransformer: (String.() -> String)? = null,
    ) {
        register(
            pulseEventName,
            parametersTransformer = { migrateObjectPosition(parametersTransformer, this) },
            nameTransformer = nameTransformer,
        )
    }

    private fun registerWithPage(
        pulseEventName: String,
        parametersTransformer: (MutableMap<String, Any>.() -> Unit)? = null,
        nameTransformer: (String.() -> String)? = null,
    ) {
        register(
            pulseEventName,
            parametersTransformer = { migratePage(parametersTransformer, this) },
            nameTransformer = nameTransformer,
        )
    }

    private fun registerWithRating(
        pulseEventName: String,
        parametersTransformer: (MutableMap<String, Any>.() -> Unit)? = null,
        nameTransformer: (String.() -> String)? = null,
    ) {
        register(
            pulseEventName,
            parametersTransformer = { migrateRating(parametersTransformer, this) },
            nameTransformer = nameTransformer,
        )
    }

    private fun registerWithClick(
        pulseEventName: String,
        parametersTransformer: (MutableMap<String, Any>.() -> Unit)? = null,
        nameTransformer: (String.() -> String)? = null,
    ) {
        register(
            pulseEventName,
            parametersTransformer = { migrateClick(parametersTransformer, this) },
            nameTransformer = nameTransformer,
        )
    }

    private fun registerWithView(
        pulseEventName: String,
        parametersTransformer: (MutableMap<String, Any>.() -> Unit)? = null,
        nameTransformer: (String.() -> String)? = null,
    ) {
        register(
            pulseEventName,
            parametersTransformer = { migrateView(parametersTransformer, this) },
            nameTransformer = nameTransformer,
        )
    }

    /**
     * Ignores its argument and always returns the Latin spelling, so the event is sent under that
     * name whatever name it arrived with.
     */
    private fun lowerUserWidgetName(eventName: String): String {
        return "Click On Lower User Widget"
    }

    private fun followUserSavedAdName(eventName: String): String = "Follow User Saved Ad Click"

    /**
     * Holds one event's rules; pulseEventName is the outgoing name used when no nameTransformer is
     * set.
     */
    private class PulseEventEntry(
        private val parametersTransformer: (MutableMap<String, Any>.() -> Unit)? = null,
        private val nameTransformer: (String.() -> String)? = null,
        private val pulseEventName: String,
    ) : PulseEventHandler {
        override fun transformName(eventName: String): String {
            // Without a nameTransformer the passed eventName is ignored and the registered name is
            // returned; with one, its result is used as is.
            return nameTransformer?.invoke(eventName) ?: pulseEventName
        }

        override fun transformParameters(analyticsParameter: MutableMap<String, Any>?): MutableMap<String, Any>? {
            // A null payload skips both migration and sanitizing.
            if (analyticsParameter == null) {
                return null
            }
            // Migration runs before sanitizing, so keys it writes, such as page or object, are
            // also cleaned by sanitizeParameters.
            parametersTransformer?.invoke(analyticsParameter)
            return PulseEvents.sanitizeParameters(analyticsParameter)
        }
    }

    private fun migrateObjectPosition(parametersTransformer: (MutableMap<String, Any>.() -> Unit)?, params: MutableMap<String, Any>) {
        // Example: {object: {position: 2, x: 1}} becomes {object: {x: 1}}.
        params.removeAtPath("object.${RudderObjects.POSITION}")
        parametersTransformer?.invoke(params)
    }

    private fun migratePage(parametersTransformer: (MutableMap<String, Any>.() -> Unit)?, params: MutableMap<String, Any>) {
        // Both values are read before object is replaced below; getNestedMap falls back to the
        // root map when object is missing, so a top-level pageType can also be picked up.
        val pageType = params.getNestedMap("object.${RudderGroups.ActionContexts.Page.PAGE_TYPE}")?.get(RudderGroups.ActionContexts.Page.PAGE_TYPE)
        val pageName = params.getNestedMap("object.${RudderGroups.ActionContexts.Page.PAGE_NAME}")?.get(RudderGroups.ActionContexts.Page.PAGE_NAME)

        // The page group is written only when both values exist; otherwise any existing page entry
        // is left as it was.
        if (pageType != null && pageName != null) {
            params.put(
                RudderGroups.Common.PAGE,
                buildMap {
                    fillPageParameters(pageType, pageName)
                }
            )
        }

        // Replaces the whole object map, so only its @type of Page remains and all its other
        // fields are dropped.
        params.put(
            "object",
            buildMap {
                fillPageObject()
            }
        )

        parametersTransformer?.invoke(params)
    }

    private fun JsonMapBuilder.fillPageParameters(pageType: Any, pageName: Any) {
        put(RudderGroups.ActionContexts.Page.PAGE_TYPE, pageType)
        put(RudderGroups.ActionContexts.Page.PAGE_NAME, pageName)
    }

    private fun JsonMapBuilder.fillPageObject() {
        put(RudderGroups.ACTION_TYPE, RudderGroups.Objects.PAGE_TYPE)
    }

    @Suppress("UNCHECKED_CAST")
    private fun migrateRating(parametersTransformer: (MutableMap<String, Any>.() -> Unit)?, params: MutableMap<String, Any>) {
        // Takes "result" from the first entry of object.ratingResult; the list must be an
        // ArrayList and the value a Double, otherwise rating stays null.
        val ratingResult = params.getNestedMap("object.ratingResult")?.get("ratingResult") as? ArrayList<Map<String, Any>?>
        val rating = ratingResult?.firstOrNull()?.get("result") as? Double

        // Sets the root action type; the object map gets its own type, Rating, below.
        params.put(RudderGroups.ACTION_TYPE, RudderGroups.ActionTypes.SEND_ACTION)

        params.put(
            "object",
            buildMap {
                fillRatingParameters(rating)
            }
        )
        parametersTransformer?.invoke(params)
    }

    private fun JsonMapBuilder.fillRatingParameters(rating: Double?) {
        put(RudderGroups.ACTION_TYPE, RudderGroups.Objects.RATING_TYPE)
        // toInt truncates toward zero, so both 4.0 and 4.9 become 4; with no rating the key is
        // left out.
        rating?.let {
            put("rating", it.toInt())
        }
    }

    private fun migrateClick(parametersTransformer: (MutableMap<String, Any>.() -> Unit)?, params: MutableMap<String, Any>) {
        // The root @type is overwritten whatever it held; removing object.elementType does nothing
        // when that key is absent.
        params.put(RudderGroups.ACTION_TYPE, RudderGroups.ActionTypes.CLICK_ACTION)
        params.removeAtPath("object.${RudderObjects.ELEMENT_TYPE}")

        parametersTransformer?.invoke(params)
    }

    private fun migrateView(parametersTransformer: (MutableMap<String, Any>.() -> Unit)?, params: MutableMap<String, Any>) {
        // As with rating, object is rebuilt from scratch with only its @type of Form.
        params.put(RudderGroups.ACTION_TYPE, RudderGroups.ActionTypes.VIEW_ACTION)
        params.put(
            "object",
            buildMap {
                fillFormObject()
            },
        )

        parametersTransformer?.invoke(params)
    }

    private fun JsonMapBuilder.fillFormObject() {
        put(RudderGroups.ACTION_TYPE, RudderGroups.Objects.FORM_TYPE)
    }

    @Suppress("UNCHECKED_CAST")
    private fun migrateComplaint(params: MutableMap<String, Any>) {
        params.removeAtPath("object.elementType")
        params.removeAtPath("object.adType")
        params.removeAtPath("object.category")
        params.removeAtPath("object.url")
        params.removeAtPath("object.name")
        params.getNestedMap("target.adId")?.get("adId")?.let {
            val adId = it as? Double
            adId?.let {
                (params["object"] as? MutableMap<String, Any>)?.put("adId", adId.toLong())
            }
        }
        params.remove("target")
    }

    @Suppress("UNCHECKED_CAST")
    private fun migrateFollowUserSavedAd(position: Int, params: MutableMap<String, Any>) {
        params.removeAtPath("object.position")
        params.removeAtPath("object.elementType")

        val adId = params.getNestedMap("target.adId")?.get("adId") as? Double
        (params["object"] as? MutableMap<String, Any>)?.apply {
            put("position", position)
            adId?.let { put("adId", it.toLong()) }
        }
        // The page group is always overwritten with these fixed values, even if the payload
        // already had one.
        params.putPage(pageName = "my_account", pageType = "my-account-follow-user-saved-ad")
        params.remove("target")
    }

    /**
     * Replaces any existing page entry rather than merging into it.
     */
    private fun MutableMap<String, Any>.putPage(pageName: String, pageType: String) {
        put(
            RudderGroups.Common.PAGE,
            buildMap {
                fillPageName(pageName, pageType)
            },
        )
    }

    private fun JsonMapBuilder.fillPageName(pageName: String, pageType: String) {
        put(RudderGroups.ActionContexts.Page.PAGE_NAME, pageName)
        put(RudderGroups.ActionContexts.Page.PAGE_TYPE, pageType)
    }

    private fun MutableMap<String, Any>.removeAtPath(path: String) {
        // Any exception thrown while removing is swallowed, leaving the payload as it was instead
        // of failing the event.
        runCatching {
            val pathItems = path.split(".")
            // The last segment is the key removed from the map that getNestedMap reaches. If an
            // earlier segment is missing, that is the deepest map found, possibly the root:
            // removing object.position with no object map removes a top-level position.
            val elementKey = pathItems.last()
            (this.getNestedMap(path))?.remove(elementKey)
        }
    }

    // Descends through every path segment except the last, stopping at the first one that is not a map
    private fun MutableMap<String, Any>.getNestedMap(path: String): MutableMap<String, Any>? {
        // Only the parent segments are walked; for "target.adId" that is just target, and the
        // caller reads adId from the returned map.
        val pathItems = path.split(".").dropLast(1)
        var currentObject: MutableMap<String, Any>? = this
        for (s in pathItems) {
            @Suppress("UNCHECKED_CAST")
            val nextObject = currentObject?.get(s) as? MutableMap<String, Any>
            if (nextObject == null) break
            currentObject = nextObject
        }
        // Never null, since the walk starts at the receiver: with no target map, "target.adId"
        // returns the receiver itself.
        return currentObject
    }

    @Suppress("UNCHECKED_CAST")
    private fun sanitizeParameters(analyticsParameter: MutableMap<String, Any>?): MutableMap<String, Any>? {
        sanitizeMap(analyticsParameter)
        cleanNestedMaps(analyticsParameter)
        // Only the top-level schema and name are removed here; nested name keys survive unless
        // cleanNestedMaps prunes them from a ClassifiedAd map.
        analyticsParameter?.remove(RudderObjects.SCHEMA)
        analyticsParameter?.remove(RudderObjects.NAME)
        (analyticsParameter?.get(RudderGroups.Common.PAGE) as? MutableMap<String, Any>)?.apply {
            this.remove(RudderGroups.Common.ID)
            this.remove(RudderGroups.Common.TYPE)
        }
        (analyticsParameter?.get(RudderGroups.Common.SEARCH) as? MutableMap<String, Any>)?.remove(RudderGroups.Common.TYPE)
        return analyticsParameter
    }

    @Suppress("UNCHECKED_CAST")
    private fun cleanNestedMaps(map: MutableMap<String, Any>?) {
        if (map == null) {
            return
        }
        // Applied to the map itself first, root payload included, then to every nested map value
        // and every map inside a list.
        map.removeClassifiedAdFields()
        map.values.forEach { entryValue ->
            when (entryValue) {
                is MutableMap<*, *> -> {
                    cleanNestedMaps(entryValue as? MutableMap<String, Any>)
                }

                is List<*> -> {
                    // Maps inside lists are edited in place; the list entry itself is not
                    // replaced.
                    stripMapsInList(entryValue)
                }
            }
        }
    }

    private fun MutableMap<String, Any>.removeClassifiedAdFields() {
        runCatching {
            // Common.TYPE and ACTION_TYPE are both "@type", so this tests the same key the
            // migrations write; only maps whose @type is exactly "ClassifiedAd" lose the eight
            // detail fields.
            if (this[RudderGroups.Common.TYPE] == RudderGroups.Objects.ClassifiedAd.TYPE) {
                this.remove(RudderGroups.Objects.ClassifiedAd.CATEGORIES)
                this.remove(RudderGroups.Objects.ClassifiedAd.CONTENT_ID)
                this.remove(RudderGroups.Objects.ClassifiedAd.CURRENCY)
                this.remove(RudderGroups.Objects.ClassifiedAd.DESCRIPTION)
                this.remove(RudderGroups.Objects.ClassifiedAd.IMAGES)
                this.remove(RudderGroups.Objects.ClassifiedAd.LOCATION)
                this.remove(RudderGroups.Objects.ClassifiedAd.NAME)
                this.remove(RudderGroups.Objects.ClassifiedAd.PRICE)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun stripMapsInList(values: List<*>): List<*> {
        // Nested maps are pruned in place by cleanNestedMaps as the list is walked, and nested
        // lists are walked recursively.
        return values.map { item ->
            when (item) {
                is List<*> -> stripMapsInList(item)
                is Map<*, *> -> cleanNestedMaps(item as? MutableMap<String, Any>)
                else -> item
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun sanitizeMap(map: MutableMap<String, Any>?): MutableMap<String, Any>? {
        if (map == null) {
            return null
        }
        // Writes back only keys already present, so the key set stays the same during iteration;
        // nested maps are edited in place, and lists are replaced by the new list that
        // sanitizeList builds.
        map.forEach { entry ->
            val key = entry.key
            var value: Any? = entry.value
            value = when (value) {
                is Map<*, *> -> sanitizeMap(value as? MutableMap<String, Any>)
                is String -> stripSdrnPrefix(value)
                is List<*> -> sanitizeList(value)
                else -> value
            }
            // A null result leaves the original value in place.
            if (value != null) {
                map.put(key, value)
            }
        }
        return map
    }

    @Suppress("UNCHECKED_CAST")
    private fun sanitizeList(values: List<*>): List<*> {
        // Builds a new list: strings are stripped, nested lists are rebuilt, and nested maps are
        // sanitized in place and kept.
        return values.map { item ->
            when (item) {
                is List<*> -> sanitizeList(item)
                is Map<*, *> -> sanitizeMap(item as? MutableMap<String, Any>)
                is String -> stripSdrnPrefix(item)
                else -> item
            }
        }
    }

    private fun stripSdrnPrefix(value: String): String {
        // Keeps the text after the last colon, so "sdrn:a:b:42" becomes "42" and "sdrn:" alone
        // becomes an empty string; strings without the prefix are returned unchanged.
        return if (value.startsWith("sdrn:")) value.split(":").last() else value
    }
}

private object RudderObjects {
    const val ACTION_TYPE = "@type"
    const val POSITION = "position"
    const val ELEMENT_TYPE = "elementType"
    const val NAME = "name"
    const val SCHEMA = "schema"
}

private object RudderGroups {
    const val ACTION_TYPE = RudderObjects.ACTION_TYPE
    object ActionTypes {
        const val CLICK_ACTION = "Click"
        const val VIEW_ACTION = "View"
        const val SEND_ACTION = "Send"
    }

    object ActionContexts {
        object Page {
            const val PAGE_TYPE = "pageType"
            const val PAGE_NAME = "pageName"
        }
    }

    object Objects {
        const val PAGE_TYPE = "Page"

        const val FORM_TYPE = "Form"

        const val RATING_TYPE = "Rating"

        /**
         * Fields pruned from any map typed ClassifiedAd by removeClassifiedAdFields; NAME reuses
         * the top-level name key.
         */
        object ClassifiedAd {
            const val TYPE = "ClassifiedAd"
            const val CATEGORIES = "categories"
            const val CONTENT_ID = "contentId"
            const val CURRENCY = "currency"
            const val DESCRIPTION = "description"
            const val IMAGES = "images"
            const val LOCATION = "location"
            const val NAME = RudderObjects.NAME
            const val PRICE = "price"
        }
    }

    object Common {
        const val ID = "@id"
        const val SEARCH = "search"
        const val PAGE = "page"
        const val TYPE = "@type"
    }
}
