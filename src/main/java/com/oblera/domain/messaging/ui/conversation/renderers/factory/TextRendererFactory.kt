/*
 * Renders messages of type TEXT, picking an incoming or outgoing renderer by direction.
 * getRenderType maps direction to 0 or 1, isFactoryType accepts exactly those two values, and
 * createRenderer maps the value back to TextInMessageRenderer or TextOutMessageRenderer with the
 * same constructor arguments.
 */
package com.oblera.domain.messaging.ui.conversation.renderers.factory

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.RequestManager
import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.ui.base.renderers.RendererFactory
import com.oblera.domain.messaging.ui.conversation.renderers.TextInMessageRenderer
import com.oblera.domain.messaging.ui.conversation.renderers.TextOutMessageRenderer
import com.oblera.domain.messaging.ui.integration.IntegrationClickUi
import com.oblera.domain.messaging.ui.presenters.MessagePresenterFactory
import com.oblera.domain.messaging.ui.utils.MessagingImageResourceProvider
import com.oblera.domain.messaging.usecases.GetPreviousMessages

/**
 * Declared for TextInMessageRenderer, so TextOutMessageRenderer has to be a subtype of it for
 * createRenderer to be able to return it.
 */
class TextRendererFactory(private val glideRequestManager: RequestManager,
                          private val messagingImageResourceProvider: MessagingImageResourceProvider) : RendererFactory<TextInMessageRenderer> {

    override fun isValid(message: Message): Boolean {
        return "TEXT" == message.type
    }

    override fun getRenderType(typedMessage: Message): Int {
        // Written as a negation: an outgoing message gives 1 and an incoming one gives 0.
        return if (!typedMessage.isDirectionIn) 1 else 0
    }

    override fun isFactoryType(renderFactoryType: Int): Boolean {
        return 0 == renderFactoryType || 1 == renderFactoryType
    }

    override fun createRenderer(layoutInflater: LayoutInflater, parent: ViewGroup, messageType: Int, rendererLifeCycleBinder: RendererFactory.RendererLifeCycleBinder, messagePresenterFactory: MessagePresenterFactory, integrationClickUi: IntegrationClickUi, previousMessages: GetPreviousMessages): TextInMessageRenderer {
        // Only 0 yields the incoming renderer; for example a message with isDirectionIn true gets
        // 0 from getRenderType and a TextInMessageRenderer here, while 1 or any other value yields
        // TextOutMessageRenderer.
        return if (messageType == 0)
            TextInMessageRenderer(
                layoutInflater, parent, glideRequestManager, messagePresenterFactory, messagingImageResourceProvider
                , previousMessages
            )
        else TextOutMessageRenderer(
            layoutInflater, parent, glideRequestManager, messagePresenterFactory, messagingImageResourceProvider
            , previousMessages
        )
    }
}
