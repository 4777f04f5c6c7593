package com.oblera.domain.messaging.ui.presenters

import android.view.View

import com.oblera.domain.messaging.database.model.ConversationModel

/**
 * What an inbox row (ConversationRenderer) asks of its presenter; InboxItemPresenter implements it.
 */
interface InboxPresenterInterface {

    fun render(conversation: ConversationModel)

    fun onConversationClicked()

    fun onLongClicked()

    fun onMenuItemClick(view: View, conversation: ConversationModel)
}
