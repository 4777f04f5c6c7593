/*
 * Builds message presenters through a creator function supplied by the caller. The factory passes
 * that function the binders, status printer and object locator it holds, plus the Ui and
 * GetPreviousMessages given on each call. The factory knows no concrete presenter type: the
 * creator decides which P gets built.
 */
package com.oblera.domain.messaging.ui.presenters

import com.oblera.domain.messaging.ui.MessagingUIObjectLocator
import com.oblera.domain.messaging.ui.actions.MessageStatusPrinter
import com.oblera.domain.messaging.ui.conversation.MessageClickListener
import com.oblera.domain.messaging.usecases.GetPreviousMessages
import com.oblera.domain.messaging.utils.Mockable

@Mockable
open class MessagePresenterFactory(
        private val messagePresenterBinder: MessagePresenterBinder,
        private val messageSeenPresenterBinder: MessageSeenPresenterBinder,
        internal val messageClickListener: MessageClickListener,
        private val messageStatusPrinter: MessageStatusPrinter,
        val objectLocator: MessagingUIObjectLocator
) {

    /**
     * The creator is called with positional arguments in exactly this order, so its parameters
     * must match it. The click listener is the factory's own unless the caller passes another, for
     * example to handle clicks differently for one list.
     */
    fun <P : MessagePresenter<*, *>> provideMessagePresenter(
            ui: MessagePresenter.Ui,
            creator: (
                    ui: MessagePresenter.Ui,
                    clickListener: MessageClickListener,
                    printer: MessageStatusPrinter,
                    binder: MessagePresenterBinder,
                    seenBinder: MessageSeenPresenterBinder,
                    previousMessages: GetPreviousMessages,
                    objectLocator: MessagingUIObjectLocator
            ) -> P,
            previousMessages: GetPreviousMessages,
            clickListener: MessageClickListener = this.messageClickListener): P =
            creator(ui, clickListener, messageStatusPrinter, messagePresenterBinder, messageSeenPresenterBinder,
                    previousMessages, objectLocator)
}
