/*
 * Shows input action items in a list adapter, choosing one of two renderers per position according
 * to whether the item carries an integration action. getItemViewType picks the type, and
 * onCreateViewHolder inflates the matching layout and builds the renderer. Every renderer's
 * presenter is added to one shared lifecycle binder, and onBindViewHolder passes the item at the
 * position to the holder's initialise. onDestroy terminates that binder, so the owner must call it
 * when the list goes away.
 */
package com.oblera.domain.messaging.ui.integration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.base.PresenterLifeCycleBinder
import com.oblera.domain.messaging.ui.base.adapters.UpdatableAdapter
import com.oblera.domain.messaging.ui.base.renderers.RendererViewHolder

private const val ACTION_HANDLER = 1
private const val INTEGRATION_HANDLER = 2

class InputActionAdapter(
        private val integrationUi: IntegrationClickUi
) : UpdatableAdapter<RendererViewHolder<InputActionItem>, InputActionItem>() {

    private val presenterLifeCycleBinder = PresenterLifeCycleBinder.create()

    /**
     * Any view type other than ACTION_HANDLER, INTEGRATION_HANDLER included, falls through to the
     * provider renderer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RendererViewHolder<InputActionItem> =
            if (viewType == ACTION_HANDLER) {
                createActionRenderer(parent)
            } else {
                createProviderRenderer(parent)
            }

    private fun createProviderRenderer(parent: ViewGroup): RendererViewHolder<InputActionItem> {
        // Passing false for attachToRoot lets the parent supply layout params while the adapter's
        // caller attaches the view itself.
        val viewItem: View = LayoutInflater.from(parent.context).inflate(
                R.layout.mc_conversation_integration_provider_item,
                parent,
                false
        )
        val renderer: IntegrationProviderRenderer = IntegrationProviderRenderer(viewItem, integrationUi)
        // Registering here means onDestroy reaches the presenter of every holder this adapter has
        // created.
        presenterLifeCycleBinder.add(renderer.presenter)
        return renderer
    }

    private fun createActionRenderer(parent: ViewGroup): RendererViewHolder<InputActionItem> {
        val viewItem: View = LayoutInflater.from(parent.context).inflate(
                R.layout.mc_conversation_integration_action_item,
                parent,
                false)
        val renderer: IntegrationActionRenderer = IntegrationActionRenderer(viewItem, integrationUi)
        presenterLifeCycleBinder.add(renderer.presenter)
        return renderer
    }

    /**
     * The holder is reused across positions, so initialise gets the current item on every bind.
     */
    override fun onBindViewHolder(holder: RendererViewHolder<InputActionItem>, position: Int) =
            holder.initialise(get(position))

    fun onDestroy() = presenterLifeCycleBinder.terminate()

    //viewType represent which renderer to use
    override fun getItemViewType(position: Int) = if (get(position).hasIntegrationAction()) {
        ACTION_HANDLER
    } else {
        INTEGRATION_HANDLER
    }

}
