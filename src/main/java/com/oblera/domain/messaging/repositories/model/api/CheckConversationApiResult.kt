/*
 * Gson-parsed response of deleted conversation ids, exposed as an empty list when the field is
 * missing or null.
 */
package com.oblera.domain.messaging.repositories.model.api

import com.google.gson.annotations.SerializedName

data class CheckConversationApiResult(

    @SerializedName("deletedConversations")
    private val apiResult: List<String>? = null
) {

    val deleteConversations: List<String>
        get() = apiResult ?: emptyList()
}
