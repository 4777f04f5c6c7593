/*
 * Pairs a ConversationData with its selection flag; Conversation is the only inbox list item kind.
 */
package by.zalrezo.messaging.ui.inbox.data

import app.messaging.model2.ConversationData

public sealed class InboxItem {
  public data class Conversation(val isSelected: Boolean, val data: ConversationData) :
      InboxItem()
}
