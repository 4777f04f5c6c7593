/*
 * Helpers that a RudderEvent implementation uses to fill a JsonMapBuilder with its parameters: the
 * event type under "@type", optional named maps, objects and origins keyed by their own names, and
 * nested "page" and "search" blocks. Each extension writes straight into the receiver builder.
 * Each builder-first variant wraps the extension of the same name in apply and returns the same
 * builder, so calls can be chained from code outside an extension receiver. attachPage and
 * addVasPage both write the "page" key.
 */
package by.zalrezo.analytics.tracker.event

import analytics.params.ParamsProvider
import by.zalrezo.analytics.rudder.events.entity.RudderMap
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import json.JsonMapBuilder
import json.buildMap
import rudder.RudderOriginNew as NewOrigin
import rudder.RudderSearch

interface RudderEvent : ParamsProvider {

    fun JsonMapBuilder.addEventType(eventType: EventType) = put("@type", eventType.value)

    /**
     * The builder-first forms return the builder: their JVM signatures then differ from the
     * extension forms'.
     */
    fun addEventType(builder: JsonMapBuilder, eventType: EventType): JsonMapBuilder = builder.apply { addEventType(eventType) }

    /**
     * A null map adds nothing; otherwise map.typeName is the key and its parameters are the value.
     */
    fun JsonMapBuilder.addMap(map: RudderMap?) {
        if (map != null) {
            put(
                map.typeName,
                map.parameters
            )
        }
    }

    fun addMap(builder: JsonMapBuilder, map: RudderMap?): JsonMapBuilder = builder.apply { addMap(map) }

    /**
     * Unlike addMap this takes no null, and the key comes from rudderObject.eventName.
     */
    fun JsonMapBuilder.addObject(rudderObject: RudderObject) {
        put(
            rudderObject.eventName,
            rudderObject.parameters
        )
    }

    /**
     * A null origin leaves the event without an origin entry. Otherwise origin.key becomes the
     * key.
     */
    fun JsonMapBuilder.attachOptionalItem(origin: NewOrigin?) {
        if (origin != null) {
            put(
                origin.key,
                origin.parameters
            )
        }
    }

    /**
     * A null pageType or pageName turns into a null label through ?.; vasPageType is passed as is.
     */
    fun JsonMapBuilder.addPage(page: RudderPage) =
        attachPage(page.pageType?.label, page.pageName?.label, page.vasPageType)

    fun addPage(builder: JsonMapBuilder, page: RudderPage): JsonMapBuilder = builder.apply { addPage(page) }

    /**
     * All three keys are put even when their values are null; what the builder does with a null
     * value is up to JsonMapBuilder.
     */
    fun JsonMapBuilder.attachPage(
        pageType: String?,
        pageName: String?,
        vasPageType: String? = null
    ) {
        put(
            "page",
            buildMap {
                put("pageType", pageType)
                put("pageName", pageName)
                put("vasPageType", vasPageType)
            }
        )
    }

    /**
     * Writes the same "page" key as attachPage, with vasPagePopup in place of pageType.
     */
    fun JsonMapBuilder.addVasPage(
        pageName: String?,
        vasPageType: String?,
        vasPagePopup: String? = null,
    ) {
        put(
            "page",
            buildMap {
                put("pageName", pageName)
                put("vasPagePopup", vasPagePopup)
                put("vasPageType", vasPageType)
            }
        )
    }

    /**
     * The search block uses snake_case keys, and its "page" entry holds the page number inside
     * "search", apart from the top-level "page" block.
     */
    fun JsonMapBuilder.attachSearch(search: RudderSearch?) {
        if (search != null) {
            put(
                "search",
                buildMap {
                    put("@id", search.id)
                    put("rank", search.rank)
                    put("total_rank", search.totalRank)
                    put("block_name", search.blockName)
                    put("page", search.pageNumber)
                }
            )
        }
    }

    enum class EventType(val value: String) {
        VIEW("View"),
        CLICK("Click"),
        SEND("Send"),
        ATTEMPT("Attempt"),
        SAVE("Save"),
        UNSAVE("Unsave")
    }

}
