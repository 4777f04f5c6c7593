/*
 * Publisher data is serialized by Gson, where the transient id and accountType are exposed again
 * through derived fields under other JSON names.
 */
package com.oblera.shared.events.schema.objects

import com.google.gson.annotations.SerializedName

data class Publisher(
        @Transient private val id: Long,
        @Transient private val accountType: Account.AccountType,
        @SerializedName("publisherTrustSignals")
        private val trustSignal: TrustSignal? = null
) {

    /**
     * Built once at construction, so an id of 42 gives "sdrn:examplemarket:user:42".
     */
    @SerializedName("@id")
    private val internalFullId = "sdrn:examplemarket:user:$id"

    @SerializedName("accountType")
    private val internalAccountType = accountType
}
