/*
 * Shows conversations, each with its partner and optional integration info, and lets the user tick
 * them up to a limit. Each view holder wraps a renderer built from the shared builder. The
 * renderer reports clicks back to this adapter, which toggles the conversation in
 * selectedConversations. It then passes the whole list to the callback and redraws only the
 * clicked row. Assigning a new selection from outside redraws every row, and a row shows as
 * checked when its conversation id is in the selection.
 */
package com.oblera.domain.messaging.ui.forwardmessage

import adapters.BaseItemAdapter
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.database.model.PartnerModel
import com.oblera.domain.messaging.model.ConversationPartnerAndIntegrationInfoModel
import com.fenlelia.messaging.core.integration.data.model.IntegrationInfo
import com.oblera.domain.messaging.ui.forwardmessage.renderers.ConversationItemRenderer
import resources.R

class ConversationPartnerAndIntegrationInfoAdapter(
    private val renderer: ConversationItemRenderer.Builder,
    private val onSelectedConversationListUpdate: (List<ConversationModel>) -> Unit,
    private val selectedConversationLimit: Int
) : BaseItemAdapter<ConversationPartnerAndIntegrationInfoAdapter.ViewHolder, ConversationPartnerAndIntegrationInfoModel>() {

    /**
     * The adapter changes this list in place on clicks, so the callback is given this same list
     * object each time.
     */
    var selectedConversations: MutableList<ConversationModel> = mutableListOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // A new selection can change the checked state of any row, so all rows are rebound.
            notifyDataSetChanged()
        }

    class ViewHolder(
        itemLayoutView: View,
        private val renderer: ConversationItemRenderer
    ) : RecyclerView.ViewHolder(itemLayoutView) {

        /**
         * Called from the adapter's onViewRecycled, so the renderer learns that its row is about
         * to be reused.
         */
        fun onViewRecycled() {
            renderer.onViewRecycled()
        }

        fun render(
            conversation: ConversationModel,
            partner: PartnerModel,
            integrationInfo: IntegrationInfo?,
            isChecked: Boolean = false
        ) {
            renderer.render(
                conversation = conversation,
                partner = partner,
                integrationInfo = integrationInfo,
                isSelected = isChecked,
            )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        get(position)?.let {
            val conversation = it.conversationModel
            val partner = it.partnerModel
            val integrationInfo = it.integrationInfo

            holder.render(
                conversation = conversation,
                partner = partner,
                integrationInfo = integrationInfo,
                isChecked = selectedConversations.any { _conversation -> _conversation.id == it.conversationModel.id },
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(R.layout.conversation_item, parent, false)
        // The click lambda routes back to this adapter, so the selection state lives here and not
        // in the renderer.
        val renderer = renderer.build(itemView) { onConversationClicked(it) }

        return ViewHolder(itemView, renderer)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.onViewRecycled()
    }

    /**
     * Works as a toggle. A selected id is removed even when the limit is reached, but a new one is
     * added only while the size is below selectedConversationLimit. For example, with limit 3 and
     * three selected, clicking a fourth does nothing. With a limit of 0 or less, nothing can be
     * added.
     */
    private fun onConversationClicked(conversationModel: ConversationModel) {
        val selectedIds = selectedConversations.map { it.id }
        if (selectedIds.contains(conversationModel.id)) {
            removeConversationFromSelected(conversationModel)
        } else if (selectedConversations.size < selectedConversationLimit) {
            addConversationToSelected(conversationModel)
        }
    }

    private fun addConversationToSelected(conversationModel: ConversationModel) {
        selectedConversations.add(conversationModel)
        updateConversationSelectedItem(conversationModel)
    }

    private fun removeConversationFromSelected(conversationModel: ConversationModel) {
        selectedConversations.remove(conversationModel)
        updateConversationSelectedItem(conversationModel)
    }

    private fun updateConversationSelectedItem(conversationModel: ConversationModel) {
        onSelectedConversationListUpdate.invoke(selectedConversations)
        // Only the clicked row is rebound, and its position is looked up among the current items'
        // conversations.
        val conversations = items.map { it.conversationModel }
        notifyItemChanged(conversations.indexOf(conversationModel))
    }
}
