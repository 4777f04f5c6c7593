/*
 * Holds one integration entry of a conversation; Moshi serializes it through the generated adapter
 * the annotation requests.
 */
package by.zalrezo.messaging.base.database.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationIntegration(val id: String,
                                   val inProgress: Boolean,
                                   val label: String,
                                   val labelUrl: String)
