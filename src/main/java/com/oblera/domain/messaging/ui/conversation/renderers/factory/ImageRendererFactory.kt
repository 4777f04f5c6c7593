/*
 * Picks and builds the renderer for IMAGE messages, using render type 2 for incoming and 3 for
 * outgoing, which differ from the file factory's 4 and 5. getRenderType decides the type from
 * direction, and isFactoryType accepts exactly these two codes. createRenderer maps them back to
 * the in or out renderer.
 */
package com.oblera.domain.messaging.ui.conversation.renderers.factory

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.RequestManager
import com.oblera.domain.messaging.attachment.ContentTypeProvider
import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.ui.base.renderers.RendererFactory
import com.oblera.domain.messaging.ui.conversation.renderers.ImageInMessageRenderer
import com.oblera.domain.messaging.ui.conversation.renderers.ImageOutMessageRenderer
import com.oblera.domain.messaging.ui.integration.IntegrationClickUi
import com.oblera.domain.messaging.ui.presenters.MessagePresenterFactory
import com.oblera.domain.messaging.ui.utils.MessagingImageResourceProvider
import com.oblera.domain.messaging.usecases.GetPreviousMessages

internal class ImageRendererFactory(private val contentTypeProvider: ContentTypeProvider,
                                    private val glideRequestManager: RequestManager,
                                    private val messagingImageResourceProvider: MessagingImageResourceProvider
) : RendererFactory<ImageInMessageRenderer> {

    override fun getRenderType(typedMessage: Message): Int {
        return if (typedMessage.isDirectionIn) 2 else 3
    }

    /**
     * The lifecycle binder and the integration click Ui are not used by image renderers.
     */
    override fun createRenderer(layoutInflater: LayoutInflater, parent: ViewGroup, messageType: Int, rendererLifeCycleBinder: RendererFactory.RendererLifeCycleBinder,
                                messagePresenterFactory: MessagePresenterFactory, integrationClickUi: IntegrationClickUi, previousMessages: GetPreviousMessages): ImageInMessageRenderer {
        // Every type except 2 falls to the outgoing renderer, which is returned as
        // ImageInMessageRenderer and so must be a subtype of it.
        return if (messageType == 2) {
            ImageInMessageRenderer(layoutInflater, parent, contentTypeProvider, glideRequestManager,
                    messagePresenterFactory, messagingImageResourceProvider, previousMessages)
        } else {
            ImageOutMessageRenderer(layoutInflater, parent, contentTypeProvider, glideRequestManager,
                    messagePresenterFactory, messagingImageResourceProvider, previousMessages)
        }
    }

    override fun isFactoryType(renderFactoryType: Int): Boolean {
        return renderFactoryType == 2 || renderFactoryType == 3
    }

    override fun isValid(message: Message): Boolean {
        // Matches only the exact, case-sensitive type string; a null type does not match.
        return "IMAGE" == message.type
    }

}
