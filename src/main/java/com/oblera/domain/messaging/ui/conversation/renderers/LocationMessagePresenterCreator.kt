package com.oblera.domain.messaging.ui.conversation.renderers

import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.ui.MessagingUIObjectLocator
import com.oblera.domain.messaging.ui.actions.MessageStatusPrinter
import com.oblera.domain.messaging.ui.conversation.MessageClickListener
import com.oblera.domain.messaging.ui.location.LocationMessageClickListener
import com.oblera.domain.messaging.ui.presenters.MessagePresenter
import com.oblera.domain.messaging.ui.presenters.MessagePresenterBinder
import com.oblera.domain.messaging.ui.presenters.MessageSeenPresenterBinder
import com.oblera.domain.messaging.ui.presenters.MessageWithTextPresenter
import com.oblera.domain.messaging.usecases.GetPreviousMessages

// Builds a text message presenter whose clicks are handled by the given location click listener.
val MESSAGE_WITH_LOCATION_PRESENTER_CREATOR: (LocationMessageClickListener) -> (
    MessagePresenter.Ui,
    MessageClickListener,
    MessageStatusPrinter,
    MessagePresenterBinder,
    MessageSeenPresenterBinder,
    GetPreviousMessages,
    MessagingUIObjectLocator
) -> MessagePresenter<Message, MessagePresenter.Ui> =
    { locationClickListener ->
        { ui, _, printer, binder,
          seenBinder, previousMessages, objectLocator ->
            MessageWithTextPresenter(
                messageStatusPrinter = printer,
                messagePresenterBinder = binder,
                messageSeenPresenterBinder = seenBinder,
                messageClickListener = locationClickListener,
                deleteMessage = objectLocator.provideDeleteMessage(),
                isActiveDisplayMessageStatus = objectLocator.isActiveDisplayMessageStatus(),
                clickHandler = objectLocator.provideMessageClickHandler(),
                partnerFromConversationId = objectLocator.provideGetPartnerFromConversationId(),
                ui = ui,
                conversationRequestPublisher = objectLocator.provideConversationRequestPublisher(),
                previousMessages = previousMessages
            )
        }
    }
