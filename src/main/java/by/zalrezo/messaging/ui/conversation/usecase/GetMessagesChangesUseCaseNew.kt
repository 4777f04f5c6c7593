/*
 * Maps each message list that the repository emits for a conversation into MessageData through the
 * injected mapper, and skips a list equal to the previous one.
 */
package by.zalrezo.messaging.ui.conversation.usecase

import app.messaging.model.MessageData
import by.zalrezo.messaging.base.data.MessagesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class GetMessagesChangesUseCaseNew(
  private val messageDataConvertor: MessageData.MessageDataMapper,
  private val repository: MessagesRepository
) {

  /**
   * The deduplication compares the mapped lists, so it relies on how MessageData defines equality.
   */
  fun messagesFlow(localConversationId: String): Flow<List<MessageData>> =
    repository.getMessages(localConversationId)
      .map { messages ->
        messages.map { message -> messageDataConvertor.map(message) }
      }
      .distinctUntilChanged()
}
