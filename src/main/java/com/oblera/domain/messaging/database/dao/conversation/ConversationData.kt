/*
 * Bundles two conversation models, one held as seed and one as updated.
 */
package com.oblera.domain.messaging.database.dao.conversation

import com.oblera.domain.messaging.database.model.ConversationModel

data class ConversationData(val seed: ConversationModel, val updated: ConversationModel)
