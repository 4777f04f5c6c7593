/*
 * Handles messages whose type is SYSTEM, giving them render type 9 and a SystemMessageRenderer.
 * The renderer is built from Glide and the system message resource provider, then bound to a
 * presenter from SystemMessagePresenterFactory that takes the renderer as its Ui, which links view
 * and presenter in both directions.
 */
package com.oblera.domain.messaging.ui.conversation.renderers.factory

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.RequestManager
import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.ui.base.renderers.RendererFactory
import com.oblera.domain.messaging.ui.conversation.renderers.SystemMessageRenderer
import com.oblera.domain.messaging.ui.integration.IntegrationClickUi
import com.oblera.domain.messaging.ui.presenters.MessagePresenterFactory
import com.oblera.domain.messaging.ui.utils.MessagingSystemMessageResourceProvider
import com.oblera.domain.messaging.usecases.GetPreviousMessages

class SystemRendererFactory(private val glideRequestManager: RequestManager,
                            private val systemMessagePresenterFactory: SystemMessagePresenterFactory,
                            private val messagingSystemMessageResourceProvider: MessagingSystemMessageResourceProvider) : RendererFactory<SystemMessageRenderer> {

    override fun isValid(message: Message): Boolean {
        return "SYSTEM" == message.type
    }

    override fun getRenderType(typedMessage: Message): Int {
        // One value for every system message regardless of direction; 9 differs from the 0, 1, 6,
        // 7 and 8 used by the text, location and integration factories.
        return 9
    }

    override fun isFactoryType(renderFactoryType: Int): Boolean {
        return 9 == renderFactoryType
    }

    override fun createRenderer(layoutInflater: LayoutInflater, parent: ViewGroup, messageType: Int, rendererLifeCycleBinder: RendererFactory.RendererLifeCycleBinder, messagePresenterFactory: MessagePresenterFactory, integrationClickUi: IntegrationClickUi, previousMessages: GetPreviousMessages) : SystemMessageRenderer {
        val renderer = SystemMessageRenderer(layoutInflater, parent, glideRequestManager, messagingSystemMessageResourceProvider)
        // Binding must follow construction because the presenter needs the finished renderer as
        // its Ui.
        renderer.bind(systemMessagePresenterFactory.createPresenter(renderer))
        return renderer
    }
}
