/*
 * Defines the inbox user actions as a sealed hierarchy of UiEvent subtypes, so a `when` over
 * InboxAction can be exhaustive; only the select and unselect actions carry a ConversationData.
 */
package by.zalrezo.messaging.ui.inbox.data

import app.messaging.model2.ConversationData
import events.UiEvent

public sealed class InboxAction : UiEvent() {
  public data object InitializeInbox : InboxAction()

  public data object Refresh : InboxAction()

  public data object Pagination : InboxAction()

  /**
   * Being a data class, two instances holding equal ConversationData compare equal.
   */
  public data class SelectConversation(val data: ConversationData) : InboxAction()

  public data class UnselectConversation(val data: ConversationData) : InboxAction()

  public data object UpButton : InboxAction()

  public data object ClearConversationSelection : InboxAction()

  public data object MarkConversationsAsUnread : InboxAction()

  public data object DeleteSelectedConversations : InboxAction()

  public data object CloseSnackBar : InboxAction()
}
