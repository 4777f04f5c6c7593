/*
 * Lets messages whose type is the string INTEGRATION be shown by an IntegrationMessageRenderer
 * under render type 8. isValid selects the message, getRenderType and isFactoryType share the
 * single value 8, and createRenderer builds the renderer and then binds it to a presenter made
 * from the injected IntegrationMessagePresenterFactory.
 */
package com.oblera.domain.messaging.ui.conversation.renderers.factory

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.RequestManager
import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.ui.base.renderers.RendererFactory
import com.oblera.domain.messaging.ui.conversation.renderers.IntegrationMessageRenderer
import com.oblera.domain.messaging.ui.integration.IntegrationClickUi
import com.oblera.domain.messaging.ui.presenters.MessagePresenterFactory
import com.oblera.domain.messaging.usecases.GetPreviousMessages

class IntegrationRendererFactory(private val glideRequestManager: RequestManager,
                                 private val integrationMessagePresenterFactory: IntegrationMessagePresenterFactory) : RendererFactory<IntegrationMessageRenderer> {

    override fun isValid(message: Message): Boolean {
        // Exact, case-sensitive match on the type string, so a type written as integration in
        // lower case is not accepted.
        return "INTEGRATION" == message.type
    }

    override fun getRenderType(typedMessage: Message): Int {
        return 8
    }

    override fun isFactoryType(renderFactoryType: Int): Boolean {
        return 8 == renderFactoryType
    }

    override fun createRenderer(layoutInflater: LayoutInflater, parent: ViewGroup, messageType: Int, rendererLifeCycleBinder: RendererFactory.RendererLifeCycleBinder, messagePresenterFactory: MessagePresenterFactory, integrationClickUi: IntegrationClickUi, previousMessages: GetPreviousMessages): IntegrationMessageRenderer {
        val renderer = IntegrationMessageRenderer(
            layoutInflater,
            parent,
            glideRequestManager,
            integrationClickUi
        )

        // The presenter is created from the renderer itself, so construction has to come before
        // this call and the renderer returned already carries its presenter.
        renderer.bind(integrationMessagePresenterFactory.createPresenter(renderer))

        return renderer
    }
}
