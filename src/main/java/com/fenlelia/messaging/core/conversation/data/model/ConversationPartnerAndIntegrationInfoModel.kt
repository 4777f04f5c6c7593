/*
 * Bundles a conversation with its partner and optional integration info into one list item. Both
 * diff checks delegate only to the conversation model, so a list differ treats two bundles as the
 * same item whenever their conversations match.
 */
package com.fenlelia.messaging.core.conversation.data.model

import com.fenlelia.messaging.core.conversation.data.datasource.dao.model.ConversationModel
import com.fenlelia.messaging.core.conversation.data.datasource.dao.model.PartnerModel
import com.fenlelia.messaging.core.integration.data.model.IntegrationInfo
import com.oblera.domain.messaging.ui.utils.Diff as DiffableItem

data class ConversationPartnerAndIntegrationInfoModel(
    val conversationModel: ConversationModel,

    val partnerModel: PartnerModel,

    val integrationInfo: IntegrationInfo? = null
) : DiffableItem<ConversationPartnerAndIntegrationInfoModel> {
    override fun areItemsTheSame(newItem: ConversationPartnerAndIntegrationInfoModel): Boolean =
        conversationModel.areItemsTheSame(newItem.conversationModel)

    /**
     * Changes only in partnerModel or integrationInfo still report equal contents, so on their own
     * they do not mark the item as changed.
     */
    override fun areContentsTheSame(newItem: ConversationPartnerAndIntegrationInfoModel): Boolean =
        conversationModel.areContentsTheSame(newItem.conversationModel)
}
