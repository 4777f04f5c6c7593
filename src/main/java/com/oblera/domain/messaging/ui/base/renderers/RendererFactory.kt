package com.oblera.domain.messaging.ui.base.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.ui.conversation.renderers.LocationMessageRenderer
import com.oblera.domain.messaging.ui.integration.IntegrationClickUi
import com.oblera.domain.messaging.ui.presenters.MessagePresenterFactory
import com.oblera.domain.messaging.usecases.GetPreviousMessages

/**
 * Builds the renderers (view holders) for one kind of message. A factory claims the messages it
 * accepts in isValid, gives each one a view type in getRenderType and builds the renderer for the
 * view types it owns (isFactoryType).
 */
interface RendererFactory<T> {

    fun isValid(message: Message): Boolean

    fun getRenderType(typedMessage: Message): Int

    fun isFactoryType(renderFactoryType: Int): Boolean

    fun createRenderer(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        messageType: Int,
        rendererLifeCycleBinder: RendererLifeCycleBinder,
        messagePresenterFactory: MessagePresenterFactory,
        integrationClickUi: IntegrationClickUi,
        previousMessages: GetPreviousMessages
    ): T

    /**
     * A message row that draws one message at its adapter position.
     */
    interface Renderer<T> {
        fun render(message: T, adapterPosition: Int)
    }

    /**
     * Renderers holding a MapView register here so the screen's lifecycle calls reach the map.
     */
    interface RendererLifeCycleBinder {
        fun bindToLifeCycle(locationMessageRenderer: LocationMessageRenderer)
    }
}
