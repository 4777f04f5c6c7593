/*
 * Feeds a RecyclerView of input actions, each rendered as an integration action, an integration
 * provider or a message template. getItemViewType classifies an item, and onCreateViewHolder
 * inflates the matching layout and renderer. Each renderer's presenter goes into a shared
 * PresenterLifeCycleBinder, which is terminated only when the owner calls onDestroy. Item width
 * depends on the item count: with the resource flag on, a lone item fills the row, and syncList
 * rebinds every item when the count moves to or from one.
 */
package com.oblera.domain.messaging.ui.conversation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.base.PresenterLifeCycleBinder
import com.oblera.domain.messaging.ui.base.adapters.UpdatableAdapter
import com.oblera.domain.messaging.ui.base.adapters.UpdatedValues
import com.oblera.domain.messaging.ui.base.renderers.RendererViewHolder
import com.oblera.domain.messaging.ui.integration.IntegrationActionRenderer
import com.oblera.domain.messaging.ui.integration.IntegrationClickUi
import com.oblera.domain.messaging.ui.integration.IntegrationProviderRenderer
import com.oblera.domain.messaging.ui.messagetemplate.MessageTemplateAction
import com.oblera.domain.messaging.ui.messagetemplate.MessageTemplateRenderer
import com.oblera.domain.messaging.ui.utils.MessagingIntegrationActionResourceProvider
import com.oblera.domain.messaging.ui.utils.MessagingIntegrationProviderResourceProvider

class InputActionAdapter(private val integrationUi: IntegrationClickUi,
                         private val messageTemplateAction: MessageTemplateAction,
                         context: Context?,
                         private val integrationProviderResourceProvider: MessagingIntegrationProviderResourceProvider,
                         private val integrationActionResourceProvider: MessagingIntegrationActionResourceProvider)
    : UpdatableAdapter<RendererViewHolder<InputActionItem>, InputActionItem>() {


    private val presenterLifeCycleBinder: PresenterLifeCycleBinder = PresenterLifeCycleBinder.create()
    /**
     * When no context is given, the flag defaults to true, so a lone item stretches.
     */
    private val isAdjustedToWidth = context?.resources?.getBoolean(R.bool.mc_is_input_action_adjusted_to_width)
            ?: true

    private val onlyOneItem: Boolean
        get() = itemCount == 1

    override fun syncList(updatedValues: UpdatedValues<InputActionItem>?, callback: ListUpdateCallback?) {
        // Captured before the diff is applied so it can be compared with the new count.
        val wasOnlyOne = onlyOneItem
        super.syncList(updatedValues, callback)
        // the items' width depends on whether one is the only one, wherever the diff moved it
        if (wasOnlyOne != onlyOneItem && itemCount > 0) {
            // Example: going from one item to three, wasOnlyOne is true and onlyOneItem is false,
            // so all three are rebound with WRAP_CONTENT width. Going from two to zero skips the
            // notify because nothing remains.
            notifyItemRangeChanged(0, itemCount)
        }
    }

    /**
     * Any other view type, including MESSAGE_TYPE, gets the message template renderer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RendererViewHolder<InputActionItem> =
            when (viewType) {
                ACTION_TYPE -> createActionRenderer(parent)
                PROVIDER_TYPE -> createProviderRenderer(parent)
                else -> createMessageTemplateRenderer(parent)
            }

    private fun createProviderRenderer(parent: ViewGroup): RendererViewHolder<InputActionItem> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.mc_conversation_integration_provider_item, parent, false)
        val renderer = IntegrationProviderRenderer(
                view,
                integrationUi,
                integrationProviderResourceProvider)
        // Each created holder adds its presenter here, and onDestroy releases them all together.
        presenterLifeCycleBinder.add(renderer.presenter)
        return renderer
    }

    private fun createActionRenderer(parent: ViewGroup): RendererViewHolder<InputActionItem> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.mc_conversation_integration_action_item, parent, false)
        val renderer = IntegrationActionRenderer(
                view,
                integrationUi,
                integrationActionResourceProvider)
        presenterLifeCycleBinder.add(renderer.presenter)
        return renderer
    }

    private fun createMessageTemplateRenderer(parent: ViewGroup): RendererViewHolder<InputActionItem> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.mc_conversation_message_template_item, parent, false)
        val renderer = MessageTemplateRenderer(
                view,
                messageTemplateAction)
        presenterLifeCycleBinder.add(renderer.presenter)
        return renderer
    }

    override fun onBindViewHolder(holder: RendererViewHolder<InputActionItem>, position: Int) {
        // Every item takes its width here, so a holder moved or recycled from the only item's
        // place does not keep the full width.
        holder.itemView.layoutParams = adjustLayoutParams()
        get(position).also {
            holder.initialise(it)
        }
    }

    /**
     * Builds new params on every bind: width is MATCH_PARENT only when the flag is on and exactly
     * one item exists, otherwise WRAP_CONTENT; height is always WRAP_CONTENT.
     */
    private fun adjustLayoutParams(): RecyclerView.LayoutParams =
            RecyclerView.LayoutParams(if (isAdjustedToWidth && onlyOneItem)
                RecyclerView.LayoutParams.MATCH_PARENT
            else
                RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT)

    fun onDestroy() {
        presenterLifeCycleBinder.terminate()
    }

    /**
     * The action check runs before the provider check, so an item that reports both is shown as an
     * action.
     */
    override fun getItemViewType(position: Int): Int =
            when {
                get(position).hasIntegrationAction() -> ACTION_TYPE
                get(position).hasIntegrationProvider() -> PROVIDER_TYPE
                else -> MESSAGE_TYPE
            }


    companion object {
        /**
         * Only ACTION_TYPE and PROVIDER_TYPE are matched by value in onCreateViewHolder;
         * MESSAGE_TYPE relies on the else branch.
         */
        private const val ACTION_TYPE = 1
        private const val PROVIDER_TYPE = 2
        private const val MESSAGE_TYPE = 3
    }
}
