package analytics.json

import com.rudderstack.rudderjsonadapter.RudderTypeAdapter

/**
 * A generic interface for converting objects to JSON and from JSON.
 */
interface JsonConverter {
    /**
     * The adapter carries the generic type, which a bare Class would lose.
     */
    fun <T> toJson(obj: T, typeAdapter: RudderTypeAdapter<T>): String
    fun <T> fromJson(json: String, resultClass: Class<T>): T
    fun <T> fromJsonWithAdapter(json: String, typeAdapter: RudderTypeAdapter<T>): T
}
