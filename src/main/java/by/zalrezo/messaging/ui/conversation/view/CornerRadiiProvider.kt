/*
 * Maps a message content position, possibly null, to eight corner radius values.
 */
package by.zalrezo.messaging.ui.conversation.view

import by.zalrezo.messaging.ui.conversation.data.ConversationItem.MessageContent.ContentLocation

interface CornerRadiiProvider {
    fun cornerRadii(location: ContentLocation?): FloatArray
}
