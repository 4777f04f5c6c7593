package app.messaging.model

/**
 * The other participant as the conversation screen shows it. isVerified marks a system partner
 * (SYSTEM or SYSTEM_WITH_AD conversations); isBlocked means the user blocked the partner,
 * hasBlockedMe that the partner blocked the user.
 */
data class ConversationParticipant(
    val id: String,
    val name: String,
    val avatarUrl: String?,
    val isReviewPublished: Boolean = false,
    val isNameTrusted: Boolean = false,
    val allowReviews: Boolean = false,
    val allowOffering: Boolean = false,
    val isVerified: Boolean = false,
    val isBlocked: Boolean = false,
    val hasBlockedMe: Boolean = false
) {
    /**
     * The profile opens only for a real partner: one with an id that is not a system sender.
     */
    val isClickable: Boolean
        get() = id.isNotEmpty() && !isVerified

    class ConversationParticipantMapper {
        fun map(params: ConversationParams, isSystem: Boolean): ConversationParticipant =
            ConversationParticipant(
                id = params.id,
                name = params.name,
                avatarUrl = params.avatarUrl,
                isVerified = isSystem,
                isBlocked = params.isBlocked,
                hasBlockedMe = params.isMeBlocked
            )
    }
}
