/*
 * Implements ConversationHeaderProvider without reading any of its arguments, so every
 * conversation item or id, null included, gives the same result.
 */
package com.oblera.domain.messaging.ui.conversation

import android.view.View
import com.fenlelia.messaging.core.conversation.data.model.ConversationItem
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.ui.model.ConversationHeaderModel
import com.oblera.domain.messaging.ui.utils.ConversationHeaderProvider
import io.reactivex.Single

/**
 * Shows no header: the model is always absent and clicks do nothing.
 */
class EmptyConversationHeaderProvider : ConversationHeaderProvider {
    /**
     * Returns Optional.emptySingle on every call, with no per-call work.
     */
    override fun provideConversationHeaderModel(
        conversationItem: ConversationItem?,
        conversationId: String?,
        partnerId: String?
    ): Single<Optional<ConversationHeaderModel>> = Optional.emptySingle()

    /**
     * Both parameters may be null, and nothing is read from them.
     */
    override fun onHeaderClicked(view: View?, conversationHeaderModel: ConversationHeaderModel?) {}
}
