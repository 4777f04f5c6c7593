/*
 * Persists click counts per slider and item as one JSON map in private SharedPreferences. The map
 * is loaded lazily, once, into a synchronized in-memory map. Each recorded click bumps its count
 * and rewrites the whole map. Reads fall back to 1 for unknown keys.
 */
package slider

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import logging.ErrorLogger
import java.util.Collections

class SharedSliderPreferences(private val context: Context) : SliderPreferences {
    private companion object {
        const val STORE_NAME = "intelligent_preferences"
        const val EVENTS_KEY = "slider_events"
        const val MAX_EVENTS = 2000
    }

    private val prefs: SharedPreferences by lazy { context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE) }
    private val eventsAdapter: JsonAdapter<MutableMap<String, Int>> by lazy {
        Moshi.Builder().build().adapter<MutableMap<String, Int>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Int::class.javaObjectType)
        )
    }
    /**
     * Loaded on first access; later changes to the stored string are not read again.
     */
    private val eventCounts by lazy {
        Collections.synchronizedMap(loadEvents())
    }

    override fun getViews(sliderId: String, itemId: String): Int = eventCounts[viewsKey(sliderId, itemId)] ?: 1 // never 0

    override fun getClicks(sliderId: String, itemId: String): Int = eventCounts[clicksKey(sliderId, itemId)] ?: 1 // never 0

    override fun recordClick(sliderId: String, itemId: String) {
        val key = clicksKey(sliderId, itemId)
        // A key's first click stores 1 (0 + 1), which is the same value getClicks reports for a
        // key with no clicks.
        eventCounts[key] = (eventCounts[key] ?: 0) + 1
        saveEvents()
    }

    private fun clicksKey(sliderId: String, itemId: String) = "$sliderId:$itemId:clicks"

    private fun viewsKey(sliderId: String, itemId: String) = "$sliderId:$itemId:views"

    private fun loadEvents(): MutableMap<String, Int> {
        // No stored value yields an empty map. A map with more than MAX_EVENTS keys, or a parse
        // failure, also discards everything.
        val value = prefs.getString(EVENTS_KEY, null) ?: return mutableMapOf()
        return try {
            (eventsAdapter.fromJson(value) ?: mutableMapOf())
                .takeIf { it.keys.size <= MAX_EVENTS } ?: mutableMapOf() // prevent unbounded data
        } catch (t: Throwable) {
            ErrorLogger.report(t)
            mutableMapOf()
        }
    }

    /**
     * Serializes the whole map on every call, and apply writes it to disk in the background.
     */
    private fun saveEvents() {
        prefs.edit()
            .putString(EVENTS_KEY, eventsAdapter.toJson(eventCounts))
            .apply()
    }
}
