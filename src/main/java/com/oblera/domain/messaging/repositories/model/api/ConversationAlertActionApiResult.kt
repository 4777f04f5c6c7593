/*
 * Gson model of one action on a conversation alert; the JSON key presentationStyleMobile fills
 * presentationStyle.
 */
package com.oblera.domain.messaging.repositories.model.api

import com.google.gson.annotations.SerializedName

class ConversationAlertActionApiResult (
        val id: String,
        val type: String,
        val url: String,
        val text: String,
        @SerializedName("presentationStyleMobile")
        val presentationStyle: String
)
