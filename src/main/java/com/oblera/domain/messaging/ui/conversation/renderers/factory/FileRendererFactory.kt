/*
 * Picks and builds the renderer for FILE messages, using render type 4 for incoming and 5 for
 * outgoing. isValid matches a message, and getRenderType turns its direction into a type that
 * isFactoryType accepts. createRenderer then builds the holder for that type, so all of these
 * methods must use the same codes.
 */
package com.oblera.domain.messaging.ui.conversation.renderers.factory

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.RequestManager
import com.oblera.domain.messaging.attachment.ContentTypeProvider
import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.ui.base.renderers.RendererFactory
import com.oblera.domain.messaging.ui.conversation.renderers.DrawableProviderWrapper
import com.oblera.domain.messaging.ui.conversation.renderers.FileInMessageRenderer
import com.oblera.domain.messaging.ui.conversation.renderers.FileOutMessageRenderer
import com.oblera.domain.messaging.ui.integration.IntegrationClickUi
import com.oblera.domain.messaging.ui.presenters.MessagePresenterFactory
import com.oblera.domain.messaging.ui.utils.MessagingImageResourceProvider
import com.oblera.domain.messaging.usecases.GetPreviousMessages

internal class FileRendererFactory(private val contentTypeProvider: ContentTypeProvider,
                                   private val glideRequestManager: RequestManager,
                                   private val messagingImageResourceProvider: MessagingImageResourceProvider
) : RendererFactory<FileInMessageRenderer> {

    override fun getRenderType(typedMessage: Message): Int {
        // Example: an incoming FILE message gives 4, which createRenderer turns into a
        // FileInMessageRenderer.
        return if (typedMessage.isDirectionIn) 4 else 5
    }

    override fun createRenderer(layoutInflater: LayoutInflater, parent: ViewGroup, messageType: Int, rendererLifeCycleBinder: RendererFactory.RendererLifeCycleBinder,
                                messagePresenterFactory: MessagePresenterFactory, integrationClickUi: IntegrationClickUi, previousMessages: GetPreviousMessages): FileInMessageRenderer {
        // Ignores the lifecycle binder and the integration click Ui, and supplies a new
        // DrawableProviderWrapper for each renderer.
        return createRenderer(layoutInflater, parent, messageType, messagePresenterFactory, previousMessages, DrawableProviderWrapper())
    }

    /**
     * Overload that takes the DrawableProviderWrapper as a parameter instead of creating it.
     */
    fun createRenderer(layoutInflater: LayoutInflater, parent: ViewGroup, messageType: Int,
                       messagePresenterFactory: MessagePresenterFactory, previousMessages: GetPreviousMessages, drawableProviderWrapper: DrawableProviderWrapper): FileInMessageRenderer {
        // Any type other than 4, not only 5, builds the outgoing renderer. It is returned as
        // FileInMessageRenderer, so FileOutMessageRenderer must be a subtype of it.
        return if (messageType == 4) {
            FileInMessageRenderer(layoutInflater, parent, contentTypeProvider, glideRequestManager,
                    messagePresenterFactory, messagingImageResourceProvider, drawableProviderWrapper, previousMessages)
        } else {
            FileOutMessageRenderer(layoutInflater, parent, contentTypeProvider, glideRequestManager,
                    messagingImageResourceProvider, drawableProviderWrapper, messagePresenterFactory, previousMessages)

        }
    }

    override fun isFactoryType(renderFactoryType: Int): Boolean {
        return renderFactoryType == 4 || renderFactoryType == 5
    }

    override fun isValid(message: Message): Boolean {
        // Case-sensitive comparison; a null type simply fails to match.
        return "FILE" == message.type
    }

}
