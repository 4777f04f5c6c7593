/*
 * Declares a top-level lambda that builds the presenter for file messages, compiled into a class
 * named FileInMessageRendererKt so Java code can reach it. The lambda takes the Ui, the click
 * listener, the status printer, both binders and the previous-messages use case from its caller,
 * and gets every other dependency from the object locator.
 */
@file:JvmName("FileInMessageRendererKt")

package com.oblera.domain.messaging.ui.conversation.renderers

import com.oblera.domain.messaging.ui.MessagingUIObjectLocator
import com.oblera.domain.messaging.ui.actions.MessageStatusPrinter
import com.oblera.domain.messaging.ui.conversation.MessageClickListener
import com.oblera.domain.messaging.ui.presenters.MessagePresenter
import com.oblera.domain.messaging.ui.presenters.MessagePresenterBinder
import com.oblera.domain.messaging.ui.presenters.MessageSeenPresenterBinder
import com.oblera.domain.messaging.ui.presenters.MessageWithFilePresenter
import com.oblera.domain.messaging.usecases.GetPreviousMessages

/**
 * The arguments are positional and must stay in the order of MessageWithFilePresenter's
 * constructor. The cast fails with ClassCastException for a Ui that is not a
 * MessageWithFilePresenter.Ui; FileInMessageRenderer passes itself, which implements it.
 */
val MESSAGE_WITH_FILE_PRESENTER_CREATOR = { ui: MessagePresenter.Ui,
                                            clickListener: MessageClickListener,
                                            printer: MessageStatusPrinter,
                                            binder: MessagePresenterBinder,
                                            seenBinder: MessageSeenPresenterBinder,
                                            previousMessages: GetPreviousMessages,
                                            objectLocator: MessagingUIObjectLocator ->

    MessageWithFilePresenter(
            objectLocator.provideGetPartnerFromConversationId(),
            objectLocator.providePermissionResolver(),
            objectLocator.provideDownloadPriorityManager(),
            objectLocator.provideDownloadFile(),
            binder,
            seenBinder,
            printer,
            objectLocator.provideValidateAttachmentStatus(),
            clickListener,
            objectLocator.provideDeleteMessage(),
            objectLocator.provideUpdateAttachmentStatus(),
            objectLocator.provideMessageClickHandler(),
            (ui as MessageWithFilePresenter.Ui),
            objectLocator.provideConversationRequestPublisher(),
            previousMessages
    )
}
