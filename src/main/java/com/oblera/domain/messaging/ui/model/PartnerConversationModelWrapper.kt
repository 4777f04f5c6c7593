package com.oblera.domain.messaging.ui.model

import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.database.model.PartnerModel

/**
 * Utils class for transport the conversation and the partner to the UI classes.
 */
data class PartnerConversationModelWrapper(val partner: PartnerModel,
                                           val conversation: ConversationModel)
