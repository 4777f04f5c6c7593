/*
 * Holds the conversation ids from the deletedConversations JSON field, and the getter turns an
 * absent or null list into an empty one.
 */
package com.fenlelia.messaging.core.inbox.data.datasource.dto

import com.google.gson.annotations.SerializedName

data class CheckConversationApiResult(
    @SerializedName("deletedConversations")
    private val apiResult: List<String>? = null
) {
    val deleteConversations: List<String>
        get() = apiResult.orEmpty()
}
