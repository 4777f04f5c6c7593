/*
 * Shows location messages in a map-based bubble, with separate layouts for incoming and outgoing
 * messages. Whether a message is accepted is left to LocationMessageValidator rather than a type
 * string. getRenderType encodes direction as 6 or 7, isFactoryType accepts both, and
 * createRenderer turns the chosen value back into a layout and hands the inflated view, the saved
 * map Bundle and the other dependencies to LocationMessageRenderer.
 */
package com.oblera.domain.messaging.ui.conversation.renderers.factory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.RequestManager
import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.base.renderers.RendererFactory
import com.oblera.domain.messaging.ui.conversation.renderers.LocationMessageRenderer
import com.oblera.domain.messaging.ui.integration.IntegrationClickUi
import com.oblera.domain.messaging.ui.location.LocationMessageValidator
import com.oblera.domain.messaging.ui.presenters.MessagePresenterFactory
import com.oblera.domain.messaging.ui.utils.BitmapExtractor
import com.oblera.domain.messaging.ui.utils.MessagingImageResourceProvider
import com.oblera.domain.messaging.usecases.GetPreviousMessages

/**
 * mapViewBundle may be null and is passed to every renderer this factory creates unchanged.
 */
class LocationRendererFactory(private val mapViewBundle: Bundle?,
                              private val glideRequestManager: RequestManager,
                              private val messagingImageResourceProvider: MessagingImageResourceProvider,
                              private val locationMessageValidator: LocationMessageValidator,
                              private val bitmapExtractor: BitmapExtractor) : RendererFactory<LocationMessageRenderer> {

    override fun isValid(message: Message): Boolean {
        return locationMessageValidator.isValid(message)
    }

    override fun getRenderType(typedMessage: Message): Int {
        // Incoming messages get 6 and all others 7; createRenderer relies on exactly these two
        // values to pick a layout.
        return if (typedMessage.isDirectionIn) 6 else 7
    }

    override fun isFactoryType(renderFactoryType: Int): Boolean {
        return 6 == renderFactoryType || 7 == renderFactoryType
    }

    override fun createRenderer(layoutInflater: LayoutInflater, parent: ViewGroup, messageType: Int, rendererLifeCycleBinder: RendererFactory.RendererLifeCycleBinder, messagePresenterFactory: MessagePresenterFactory, integrationClickUi: IntegrationClickUi, previousMessages: GetPreviousMessages): LocationMessageRenderer {

        // Only 6 selects the incoming layout; 7, or any other value, falls through to the outgoing
        // one.
        val layout =
            if (messageType == 6) R.layout.mc_conversation_message_with_map_view_in
            else R.layout.mc_conversation_message_with_map_view_out

        // Inflated with attachToRoot false, so the view is returned without being added to parent;
        // parent only supplies layout parameters.
        return LocationMessageRenderer(
                layoutInflater.inflate(layout, parent, false), mapViewBundle, glideRequestManager, messagingImageResourceProvider, bitmapExtractor, messagePresenterFactory, rendererLifeCycleBinder, previousMessages
        )
    }
}
