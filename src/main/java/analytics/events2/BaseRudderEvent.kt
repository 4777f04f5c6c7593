/*
 * Builds the parameter map for a tracked event from optional entity parts, then adds entries from
 * subclasses without replacing any entry that is already set. getEventName returns the
 * constructor's name unchanged. getParameters first puts each part under its own key. It then
 * merges buildBaseParameters into that map, first at the top level and then one level down inside
 * shared keys. Subclasses add their own entries only by overriding buildBaseParameters.
 */
package analytics.events2

import analytics.AnalyticsProvider
import rudder.RudderOriginNew as NewOrigin
import rudder.RudderOrigin
import rudder.RudderSearch
import app.classifieds.TypedModel
import by.zalrezo.analytics.rudder.events.entity.RudderMap
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.parameters

open class BaseRudderEvent(
    val eventName: String,
    val rudderObject: RudderObject,
    val page: RudderPage? = null,
    val target: TypedModel? = null,
    val search: RudderSearch? = null,
    val map: RudderMap? = null,
    val origin: RudderOrigin? = null,
    val originNew: NewOrigin? = null
) : RudderEvent {

    override fun getEventName(
        analyticsProvider: AnalyticsProvider<*>
    ): String = eventName

    override fun getParameters(
        analyticsProvider: AnalyticsProvider<*>
    ): Map<String, Any> {
        val default = parameters {
            put(rudderObject.eventName, rudderObject.parameters)
            put(page?.eventName, page?.parameters)
            put(target?.target, target?.parameters)
            put(search?.key, search?.parameters)
            put(map?.typeName, map?.parameters)
            put(origin?.key, origin?.parameters)
            originNew?.let { put(it.key, it.parameters) }
        }
        val custom = buildBaseParameters()
        // Nested maps present in both are merged without overwriting the default entries
        custom.keys.forEach { key ->
            if (default.containsKey(key)) {
                // When a key is in both maps, both values are cast to mutable maps, so a shared
                // key whose value is not a map throws ClassCastException.
                val customNested = custom[key] as MutableMap<String, Any>
                val defaultNested = default[key] as MutableMap<String, Any>
                customNested.keys.forEach { k ->
                    if (!defaultNested.containsKey(k)) {
                        customNested[k]?.let {
                            // Example: default event {type: view} with custom {type: click, id: 7}
                            // gives {type: view, id: 7}.
                            defaultNested[k] = it
                        }
                    }
                }
            } else {
                custom[key]?.let {
                    default[key] = it
                }
            }
        }
        return default
    }

    /**
     * This is empty by default, so the base class sends only its entity parts.
     */
    open fun buildBaseParameters(): Map<String, Any> = parameters { }
}
