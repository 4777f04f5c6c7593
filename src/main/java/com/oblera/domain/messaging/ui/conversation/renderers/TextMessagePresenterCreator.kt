package com.oblera.domain.messaging.ui.conversation.renderers

import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.ui.MessagingUIObjectLocator
import com.oblera.domain.messaging.ui.actions.MessageStatusPrinter
import com.oblera.domain.messaging.ui.conversation.MessageClickListener
import com.oblera.domain.messaging.ui.presenters.MessagePresenter
import com.oblera.domain.messaging.ui.presenters.MessagePresenterBinder
import com.oblera.domain.messaging.ui.presenters.MessageSeenPresenterBinder
import com.oblera.domain.messaging.ui.presenters.MessageWithTextPresenter
import com.oblera.domain.messaging.usecases.GetPreviousMessages

// Builds the text message presenter, taking the remaining dependencies from the object locator.
internal val MESSAGE_WITH_TEXT_PRESENTER_CREATOR: (
    MessagePresenter.Ui,
    MessageClickListener,
    MessageStatusPrinter,
    MessagePresenterBinder,
    MessageSeenPresenterBinder,
    GetPreviousMessages,
    MessagingUIObjectLocator
) -> MessagePresenter<Message, MessagePresenter.Ui> =
    { ui: MessagePresenter.Ui,
      clickListener: MessageClickListener,
      printer: MessageStatusPrinter,
      binder: MessagePresenterBinder,
      seenBinder: MessageSeenPresenterBinder,
      previousMessages: GetPreviousMessages,
      objectLocator: MessagingUIObjectLocator ->
        MessageWithTextPresenter(
            printer,
            binder,
            seenBinder,
            clickListener,
            objectLocator.provideDeleteMessage(),
            objectLocator.isActiveDisplayMessageStatus(),
            objectLocator.provideMessageClickHandler(),
            objectLocator.provideGetPartnerFromConversationId(),
            ui,
            objectLocator.provideConversationRequestPublisher(),
            previousMessages
        )
    }
