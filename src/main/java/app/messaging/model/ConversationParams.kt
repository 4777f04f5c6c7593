package app.messaging.model

/**
 * The other participant of a conversation as the conversation screens show it: id, name and
 * avatar, and whether the user blocked them (isBlocked) or they blocked the user (isMeBlocked).
 */
data class ConversationParams(
    val id: String,
    val name: String,
    val avatarUrl: String?,
    val isBlocked: Boolean,
    val isMeBlocked: Boolean
)
