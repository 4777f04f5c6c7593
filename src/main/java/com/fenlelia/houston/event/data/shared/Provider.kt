/*
 * Holds a provider reference that Gson serializes under "@id" and "@type".
 */
package com.fenlelia.houston.event.data.shared

import com.google.gson.annotations.SerializedName

data class Provider(@SerializedName("@id") val id: String,
                    @SerializedName("@type") val type: String = "Organisation"
                   ) {
    companion object {
        /**
         * Prepends a fixed client prefix, so "abc" becomes "sdrn:oblera:client:abc".
         */
        fun createFromUnprefixed(id: String) = Provider("sdrn:oblera:client:" + id)
    }
}
