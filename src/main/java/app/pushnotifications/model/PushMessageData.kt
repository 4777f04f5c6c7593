package app.pushnotifications.model

/**
 * A chat message push: the advert the conversation is about, the partner who wrote, the
 * conversation and the message text.
 */
data class PushMessageData(
    val adTitle: String,
    val partnerName: String,
    val conversationId: String,
    val messageText: String
)
