package com.fenlelia.trust.common.core.http.hal

import com.google.gson.annotations.SerializedName

/**
 * Represents an object following HAL convention.
 *
 * Handles [_links] only. Objects can be embedded using [HalModelEmbedded].
 */
open class HalModel {
    /**
     * Stays null when the JSON has no _links field, so every lookup then fails.
     */
    @SerializedName("_links")
    private var links: Map<String, HalReference?>? = null

    /**
     * Extract a given link. Following HAL specs links are in _links/rel order.
     */
    fun getLink(name: String): HalReference {
        // A key present with a null value is treated the same as a missing key and throws.
        return links?.get(name) ?: throw HalException("Link $name not found in the HAL's _links")
    }

    /**
     * Extract a given link. Following HAL specs links are in _links/rel order.
     *
     * @param failure failure callback that will be called in case of problem.
     * @param success success callback giving the resulting [HalReference].
     */
    fun getLink(name: String, failure: (Exception) -> Unit, success: (HalReference) -> Unit) {
        try {
            success(getLink(name))
        } catch (e: HalException) {
            failure(e)
        }
    }
}
