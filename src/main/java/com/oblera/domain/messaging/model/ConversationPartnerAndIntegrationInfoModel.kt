/*
 * Pairs a conversation with its partner and optional integration info, and hands both Diff checks
 * to the conversation model.
 */
package com.oblera.domain.messaging.model

import com.fenlelia.messaging.core.integration.data.model.IntegrationInfo
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.database.model.PartnerModel

import com.oblera.domain.messaging.ui.utils.Diff as Diffable

data class ConversationPartnerAndIntegrationInfoModel(
        val conversationModel: ConversationModel,
        val partnerModel: PartnerModel,
        val integrationInfo: IntegrationInfo? = null
) : Diffable<ConversationPartnerAndIntegrationInfoModel> {
    override fun areItemsTheSame(newItem: ConversationPartnerAndIntegrationInfoModel): Boolean =
        conversationModel.areItemsTheSame(newItem.conversationModel)

    /**
     * A change only in partnerModel or integrationInfo therefore leaves the contents equal,
     * because only the conversation model's own comparison counts.
     */
    override fun areContentsTheSame(newItem: ConversationPartnerAndIntegrationInfoModel): Boolean =
        conversationModel.areContentsTheSame(newItem.conversationModel)
}
