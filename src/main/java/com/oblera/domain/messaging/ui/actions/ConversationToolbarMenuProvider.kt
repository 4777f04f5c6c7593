package com.oblera.domain.messaging.ui.actions

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.ui.presenters.ConversationPresenter

/**
 * Builds the conversation toolbar menu and handles its item clicks for the conversation presenter.
 * DefaultConversationToolbarMenuProvider is the library's implementation; an app may give its own.
 */
interface ConversationToolbarMenuProvider {

    fun onCreateMenu(menu: Menu, inflater: MenuInflater)

    /**
     * @return true when the click was handled
     */
    fun onItemClicked(item: MenuItem, presenter: ConversationPresenter, request: ConversationRequest): Boolean
}
