/*
 * Renders a message's text, elapsed send time and status into a presenter Ui, then signals an
 * Espresso idling counter after each call.
 */
package com.oblera.domain.messaging.ui.actions

import androidx.test.espresso.idling.CountingIdlingResource
import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.presenters.MessagePresenter
import com.oblera.domain.messaging.utils.IdlingResourcesManager
import com.oblera.domain.messaging.utils.MessagingElapsedTimeDisplay

class MessageStatusPrinter(private val elapsedTimeDisplay: MessagingElapsedTimeDisplay,
                           private val idling: CountingIdlingResource = IdlingResourcesManager.messageStatusPrinter) {

    fun showStatus(message: Message, ui: MessagePresenter.Ui) {
        with(message) {
            ui.showMessage(text)
            ui.assignTimeToView(elapsedTimeDisplay.elapsedTimeToHTMLString(sendDate))

            // Status -1 shows the error view and the failed text with a true flag; 1 and 5 share
            // the sending text; 0, 4 and any unlisted value only hide the error view.
            when (status) {
                -1 -> {
                    ui.showErrorView()
                    ui.showMessageStatus(R.string.mc_failed, true)
                }
                0, 4 -> ui.hideErrorView()
                1,
                5 -> {
                    ui.hideErrorView()
                    ui.showMessageStatus(R.string.mc_message_view_sending)
                }
                2 -> {
                    ui.hideErrorView()
                    ui.showMessageStatus(R.string.mc_sent)
                }
                3 -> {
                    ui.hideErrorView()
                    ui.showMessageStatus(R.string.mc_seen)
                }
                else -> ui.hideErrorView()
            }
        }
        // CountingIdlingResource throws if it is decremented below zero, so the decrement is
        // skipped when the counter is already idle.
        if (!idling.isIdleNow) idling.decrement()
    }

}
