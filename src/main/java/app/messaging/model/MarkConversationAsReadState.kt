/*
 * Holds whether a conversation should be marked as read and its server id; both are unset by
 * default.
 */
package app.messaging.model

data class MarkConversationAsReadState(
    val shouldMarkAsRead: Boolean = false,
    val serverId: String? = null
) {

}
