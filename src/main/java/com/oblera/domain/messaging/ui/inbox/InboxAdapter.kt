package com.oblera.domain.messaging.ui.inbox

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblera.domain.messaging.MessagingMemCacheSelectedConversation
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.base.Presenter
import com.oblera.domain.messaging.ui.base.adapters.UpdatableAdapter
import com.oblera.domain.messaging.ui.inbox.renderers.ConversationRenderer

/**
 * The inbox list: one row (mc_inbox_item_view) per conversation, drawn by a ConversationRenderer
 * that the builder gives (MessagingUI.provideInboxItemRendererBuilder). The list is replaced by
 * syncList with the presenter's diff; the rows' presenters follow the screen's lifecycle, as the
 * conversation's MessagesAdapter does for its rows.
 */
internal class InboxAdapter(
    private val rendererBuilder: ConversationRenderer.Builder,
    private val memCacheSelectedConversation: MessagingMemCacheSelectedConversation
) : UpdatableAdapter<InboxAdapter.ConversationViewHolder, ConversationModel>() {

    private val rowPresenters = mutableListOf<Presenter<*>>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.mc_inbox_item_view, parent, false)
        val renderer = rendererBuilder.build(view)
        (renderer.presenter as? Presenter<*>)?.let { rowPresenters += it }
        return ConversationViewHolder(view, renderer)
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        get(position)?.let { holder.renderer.render(it) }
    }

    override fun onViewRecycled(holder: ConversationViewHolder) {
        super.onViewRecycled(holder)
        holder.renderer.onViewRecycled()
    }

    /**
     * Redraws the row of the conversation selected until now (two-pane inbox), so its highlight
     * follows the selection cache.
     */
    fun removePreviousItemSelection() {
        val index = getItems().indexOfFirst { memCacheSelectedConversation.isConversationSelected(it) }
        if (index >= 0) notifyItemChanged(index)
    }

    fun onStop() {
        rowPresenters.forEach { it.pause() }
    }

    fun onLowMemory() {
        rowPresenters.forEach { it.terminate() }
    }

    fun onDestroy() {
        rowPresenters.forEach { it.terminate() }
        rowPresenters.clear()
    }

    class ConversationViewHolder(itemView: View, val renderer: ConversationRenderer) :
        RecyclerView.ViewHolder(itemView)
}
