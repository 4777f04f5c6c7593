package app.messaging.model

/**
 * Whether the conversation partner is online now, and when they were last seen as display text
 * (empty when unknown).
 */
data class PresenceState(
    val isOnline: Boolean,
    val lastSeen: String
)
