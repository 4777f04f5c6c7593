package com.oblera.domain.messaging.ui.conversation

import android.os.Bundle
import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.ui.base.renderers.RendererFactory
import com.oblera.domain.messaging.ui.conversation.renderers.LocationMessageRenderer

/**
 * Picks the renderer factory for each message: the first factory that accepts the message gives
 * its view type, and the factory owning a view type builds its renderer. Messages no factory
 * accepts, and unknown view types, go to the default factory. It also forwards the screen's
 * lifecycle to the renderers bound to it (the map rows).
 */
class MessageRendererFactory private constructor(
    private val rendererFactories: Set<RendererFactory<*>>,
    private val defaultRendererFactory: RendererFactory<*>
) : RendererFactory.RendererLifeCycleBinder {

    private val lifeCycleRenderers = mutableSetOf<LocationMessageRenderer>()

    fun getRendererType(message: Message): Int =
        (rendererFactories.firstOrNull { it.isValid(message) } ?: defaultRendererFactory).getRenderType(message)

    fun getRenderer(viewType: Int): RendererFactory<*> =
        rendererFactories.firstOrNull { it.isFactoryType(viewType) } ?: defaultRendererFactory

    override fun bindToLifeCycle(locationMessageRenderer: LocationMessageRenderer) {
        lifeCycleRenderers += locationMessageRenderer
    }

    fun onResume() = lifeCycleRenderers.forEach { it.onResume() }

    fun onPause() = lifeCycleRenderers.forEach { it.onPause() }

    fun onStop() = lifeCycleRenderers.forEach { it.onStop() }

    fun onDestroy() {
        lifeCycleRenderers.forEach { it.onDestroy() }
        lifeCycleRenderers.clear()
    }

    fun onLowMemory() = lifeCycleRenderers.forEach { it.onLowMemory() }

    fun onSaveInstanceState(bundle: Bundle) = lifeCycleRenderers.forEach { it.onSaveInstanceState(bundle) }

    companion object {
        @JvmStatic
        fun create(rendererFactories: Set<RendererFactory<*>>, defaultRendererFactory: RendererFactory<*>) =
            MessageRendererFactory(rendererFactories, defaultRendererFactory)
    }
}
