/*
 * Shows one message template as a tappable text row: initialise binds an InputActionItem's
 * template, reports it to the presenter as shown and sets the text, while taps send the bound
 * template back to the presenter.
 */
package com.oblera.domain.messaging.ui.messagetemplate

import android.view.View
import android.widget.TextView

import com.fenlelia.messaging.core.conversation.data.model.MessageTemplate
import com.oblera.domain.messaging.ui.MessagingUI
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.base.renderers.RendererViewHolder
import com.oblera.domain.messaging.ui.conversation.InputActionItem
import com.oblera.domain.messaging.ui.presenters.MessageTemplateItemPresenter

class MessageTemplateRenderer(container: View, messageTemplateAction: MessageTemplateAction)
    : RendererViewHolder<InputActionItem>(container), MessageTemplateItemPresenter.Ui {

    private val mcTextViewMessageTemplate: TextView = container.findViewById(R.id.mc_text_view_message_template)
    private var messageTemplate: MessageTemplate? = null

    val presenter: MessageTemplateItemPresenter =
            MessagingUI.objectLocator.provideMessageTemplateItemPresenter(this, messageTemplateAction)

    /**
     * The listener is set once per view holder and reads the field at tap time, so after rebinding
     * it acts on the latest template; a null template makes taps do nothing.
     */
    init {
        mcTextViewMessageTemplate.setOnClickListener({
            messageTemplate?.let { presenter.onMessageTemplateClicked(it) }
        })
    }

    override fun initialise(item: InputActionItem) {
        messageTemplate = item.messageTemplate
        messageTemplate?.let {
            presenter.trackShowTemplate(it)
        }
        mcTextViewMessageTemplate.text = messageTemplate?.text
    }
}
