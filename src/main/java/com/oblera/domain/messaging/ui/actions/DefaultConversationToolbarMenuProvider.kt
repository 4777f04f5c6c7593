/*
 * Inflates the conversation toolbar menu and routes a tapped item to the matching
 * ConversationPresenter action; the class is open so a subclass can override either step.
 */
package com.oblera.domain.messaging.ui.actions

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.presenters.ConversationPresenter

open class DefaultConversationToolbarMenuProvider : ConversationToolbarMenuProvider {

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.mc_conversation_menu, menu)
    }

    /**
     * Returns true only for the block, delete and unblock ids, marking the click as consumed; any
     * other id gives false so it can be handled elsewhere, and request goes unused here.
     */
    override fun onItemClicked(item: MenuItem, presenter: ConversationPresenter, request: ConversationRequest): Boolean {
        return when (item.itemId) {
            R.id.mc_conversation_block -> {
                presenter.blockUser()
                true
            }

            R.id.mc_conversation_delete -> {
                presenter.checkIfShouldDeleteConversation()
                true
            }

            R.id.mc_conversation_unblock -> {
                presenter.unblockUser()
                true
            }

            else -> false
        }
    }
}
