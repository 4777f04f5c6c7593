package extensions

import com.fenlelia.messaging.core.conversation.data.datasource.dao.model.ConversationModel

/**
 * True when the conversation has a server id or item info, i.e. it is not the blank placeholder
 * the no-argument constructor builds.
 */
fun ConversationModel.isNotBlank(): Boolean = !hasBlankInfo
