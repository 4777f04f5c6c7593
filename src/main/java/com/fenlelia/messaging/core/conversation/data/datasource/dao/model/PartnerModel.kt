/*
 * Holds a partner's server id, optional name and picture URL, numeric id, block flags and update
 * time; the secondary constructors start from a server id alone or from
 * CreateConversationUserData.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.dao.model

import com.fenlelia.messaging.core.conversation.data.model.CreateConversationUserData
import java.util.Date

data class PartnerModel(
    val userServerId: String,
    var name: String? = null,
    var profilePictureUrl: String? = null,
    val id: Long = 0,
    val isBlock: Boolean = false,
    val isBlockSync: Boolean = true,
    val updateAt: Date = Date()
) {

    /**
     * An empty server id, so hasServerId() returns false.
     */
    constructor() : this("")

    constructor(userServerId: String) : this(userServerId, null)

    constructor(user: CreateConversationUserData?, userId: String) : this(
        userId,
        user?.name,
        user?.profileUrl
    )

    /**
     * The default id of 0 makes this false.
     */
    fun hasId(): Boolean = id > 0
    fun hasServerId(): Boolean = userServerId.isNotEmpty()

    val isUnblock: Boolean
        get() = !isBlock
}
