package com.fenlelia.trust.common.core.http.hal

import com.google.gson.annotations.SerializedName

/**
 * Represents an object following HAL convention.
 * Handles [_links] and [_embedded].
 */
open class HalModelEmbedded<T> : HalModel() {
    /**
     * The element type T is decided by the subclass's type argument; all entries share it.
     */
    @SerializedName("_embedded")
    private var embedded: Map<String, T>? = null

    /**
     * Extract an embedded element. Following HAL specs embedded are in _embedded/rel order.
     */
    fun getEmbedded(key: String): T? {
        // Returns null both when _embedded is absent and when the key is missing.
        return embedded?.get(key)
    }
}
