/*
 * Pairs a conversation with its partner as one diffable list item; both the identity and the
 * content checks compare only the conversation models, so a change confined to partnerModel
 * reports no difference.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.dao.model

import com.oblera.domain.messaging.ui.utils.Diff as DiffableItem

data class ConversationAndPartnerModel(
    val conversationModel: ConversationModel,
    val partnerModel: PartnerModel
) : DiffableItem<ConversationAndPartnerModel> {
    override fun areContentsTheSame(newItem: ConversationAndPartnerModel): Boolean {
        return newItem.conversationModel.areContentsTheSame(conversationModel)
    }

    override fun areItemsTheSame(newItem: ConversationAndPartnerModel): Boolean {
        return newItem.conversationModel.areItemsTheSame(conversationModel)
    }
}
