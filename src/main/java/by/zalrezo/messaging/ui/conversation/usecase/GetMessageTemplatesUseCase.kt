/*
 * Supplies template suggestions for an ad conversation. The flow starts with null, and for a known
 * ad with no own messages yet it emits the fetched templates, waits for the user's first own
 * message and then emits null again. The leading null is added after distinctUntilChanged, so it
 * is not compared with later values.
 */
package by.zalrezo.messaging.ui.conversation.usecase

import by.zalrezo.core.ktx.any
import by.zalrezo.data.MessageTemplatesRepository
import by.zalrezo.messaging.base.data.MessagesRepository
import app.messaging.model.MessageTemplateData
import model.MessageTemplates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class GetMessageTemplatesUseCase(
  private val repository: MessageTemplatesRepository,
  private val messagesRepository: MessagesRepository
) {

  // Offers templates only until the user has sent a message in the conversation, then clears them.
  fun messageTemplatesFlow(
    adId: Long?,
    localConversationId: String
  ): Flow<MessageTemplates?> = flow {
    if (adId == null) {
      return@flow
    }

    // Only one snapshot is taken here; later message updates are not watched at this step.
    val messages = messagesRepository.getMessages(localConversationId).first()

    if (messages.any { it.isMy }) {
      return@flow
    }

    // A failed fetch becomes null, so only the leading null is emitted.
    val messageTemplates = repository.getMessageTemplates(adId).getOrNull()

    if (!messageTemplates.isNullOrEmpty()) {
      emit(
        MessageTemplates(
          templates = messageTemplates.map {
            MessageTemplateData(
              id = it.id,
              text = it.text
            )
          }
        )
      )

      // This suspends until a message list containing an own message arrives, and the matched list
      // is discarded.
      messagesRepository.getMessages(localConversationId).first {
        it.any { message -> message.isMy }
      }

      emit(null)
    }
  }.distinctUntilChanged().onStart { emit(null) }
}
