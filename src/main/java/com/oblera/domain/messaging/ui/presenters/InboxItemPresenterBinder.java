/*
 * Callbacks an inbox row uses to reach its presenter: binding, opening a conversation, asking for
 * more conversations, changing bulk selection, opening a row menu from an anchor view, and showing
 * the ongoing-integration delete error.
 */
package com.oblera.domain.messaging.ui.presenters;

import android.view.View;

import com.oblera.domain.messaging.database.model.ConversationModel;

public interface InboxItemPresenterBinder {
    void bind(InboxItemPresenter presenter);

    void onConversationClicked(ConversationModel conversationModel);

    void showDeleteUserErrorWhenIntegrationOnGoing();

    void requestMoreConversationList(ConversationModel conversationModel);

    void removePreviousSelection();

    void addToBulkSelection(ConversationModel conversationModel);

    void removeFromBulkSelection(ConversationModel conversationModel);

    void onMenuItemClick(View anchor, ConversationModel conversationModel);
}
