package tracking

/**
 * A messaging event sent to tracking: the conversation it happened in and what it was about.
 * from and status are -1 when unset.
 */
interface TrackingEvent {
    val messageId: String?
    val itemType: String?
    val itemId: String?
    val partnerId: String?
    val conversationId: String?
    val from: Int
    val status: Int
}
