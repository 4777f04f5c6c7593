/*
 * Trust signal data whose constant private type field is written by Gson under the "@type" key.
 */
package com.oblera.shared.events.schema.objects

import com.google.gson.annotations.SerializedName

data class TrustSignal(
        val replyTime: String? = null,
        val rating: Float? = null,
        val numRating: Int? = null
) : SchemaObjectWithoutType() {

    @SerializedName("@type")
    private val type = "TrustSignals"
}
