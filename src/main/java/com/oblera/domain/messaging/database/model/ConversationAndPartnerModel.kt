/*
 * Pairs a conversation with its partner for list diffing. Both checks delegate to the conversation
 * models only, so a change confined to partnerModel is not reported as different.
 */
package com.oblera.domain.messaging.database.model

import com.oblera.domain.messaging.ui.utils.Diff as Diffable

data class ConversationAndPartnerModel(
    val conversationModel: ConversationModel,
    val partnerModel: PartnerModel
) : Diffable<ConversationAndPartnerModel> {

    override fun areContentsTheSame(newItem: ConversationAndPartnerModel): Boolean {
        return newItem.conversationModel.areContentsTheSame(this.conversationModel)
    }

    override fun areItemsTheSame(newItem: ConversationAndPartnerModel): Boolean {
        return newItem.conversationModel.areItemsTheSame(this.conversationModel)
    }
}
