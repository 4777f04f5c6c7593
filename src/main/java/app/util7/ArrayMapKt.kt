package app.util7

import androidx.collection.v0_2

/**
 * Inline wrapper around a map with untyped keys and values.
 */
@JvmInline
internal value class WrappedMap<K, V>(val map: v0_2<Any, Any> = v0_2()) {
    /**
     * Calls forward to the wrapped map; a wrapper built without an argument gets its own new map.
     */
    fun clear() = map.k()

    fun isEmpty() = map.h()
}
