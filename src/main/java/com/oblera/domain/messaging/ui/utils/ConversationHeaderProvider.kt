package com.oblera.domain.messaging.ui.utils

import android.view.View
import com.fenlelia.messaging.core.conversation.data.model.ConversationItem
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.ui.model.ConversationHeaderModel
import io.reactivex.Single

/**
 * Supplies the header shown on top of a conversation, if any, and handles clicks on it.
 */
interface ConversationHeaderProvider {
    fun provideConversationHeaderModel(
        conversationItem: ConversationItem?,
        conversationId: String?,
        partnerId: String?
    ): Single<Optional<ConversationHeaderModel>>

    fun onHeaderClicked(view: View?, conversationHeaderModel: ConversationHeaderModel?)
}
