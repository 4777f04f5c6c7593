/*
 * Provides a shared Moshi instance and a lazily built adapter for Map<String, Any>. Helpers run a
 * JsonMapBuilder block to build or merge maps and then serialize them to JSON.
 */
package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.LazyThreadSafetyMode

val moshi: Moshi = Moshi.Builder().build()
/**
 * NONE skips synchronization, so the first access should come from a single thread.
 */
val mapAdapter: JsonAdapter<Map<String, Any>> by lazy(LazyThreadSafetyMode.NONE) {
    val type = Types.newParameterizedType(
        Map::class.java,
        String::class.java,
        Any::class.java
    )
    moshi.adapter<Map<String, Any>>(type)
}

/**
 * Builder filtering applies only to new entries; existing keys are overwritten, and the receiver
 * itself is returned.
 */
inline fun MutableMap<String, Any>.mergeInto(transform: JsonMapBuilder.() -> Unit): Map<String, Any> {
    val newValues = JsonMapBuilder().apply(transform).values
    newValues.forEach { (key, value) ->
        this[key] = value
    }
    return this
}

inline fun buildMap(transform: JsonMapBuilder.() -> Unit): Map<String, Any> {
    val builder = JsonMapBuilder()
    return builder.apply(transform).values
}

/** The parameters of an analytics event, built the same way as [buildMap]. */
inline fun parameters(transform: JsonMapBuilder.() -> Unit): MutableMap<String, Any> = JsonMapBuilder().apply(transform).values

/**
 * Any serialization exception yields null.
 */
fun Map<String, Any>.toJsonOrNull(): String? = runCatching {
    mapAdapter.toJson(this)
}.getOrNull()
