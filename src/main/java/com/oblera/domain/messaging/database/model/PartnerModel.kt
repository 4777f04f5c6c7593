/*
 * Describes a conversation partner, namely a user known by a server id, with an optional name and
 * picture, a local id, and block state. The extra constructors fill defaults: an empty server id,
 * or name and picture taken from conversation creation data. equals and hashCode cover all seven
 * properties, updateAt included.
 */
package com.oblera.domain.messaging.database.model

import com.fenlelia.messaging.core.conversation.data.model.CreateConversationUserData
import java.util.Date

/**
 * name and profilePictureUrl are mutable so that the secondary constructor can fill them after the
 * primary one runs.
 */
data class PartnerModel
    constructor(
        val userServerId: String,
        var name: String? = null,
        var profilePictureUrl: String? = null,
        val id: Long = 0,
        val isBlock: Boolean = false,
        val isBlockSync: Boolean = true,
        val updateAt: Date = Date()) {

    // With an empty userServerId, hasServerId returns false.
    constructor() : this(userServerId = "")

    constructor(userServerId: String): this(userServerId, null)

    // A null user leaves name and picture null; otherwise both are copied from it.
    constructor(user: CreateConversationUserData?, userId: String): this(userServerId = userId){
        user?. let{
            name = it.name
            profilePictureUrl = it.profileUrl
        }
    }

    // The id default of 0 means no local id has been assigned yet.
    fun hasId(): Boolean {
        return id > 0
    }

    fun hasServerId(): Boolean {
        return userServerId.isNotEmpty()
    }

    fun isUnblock(): Boolean {
        return !isBlock
    }

    // Because updateAt defaults to the time of construction, two partners with the same data built
    // at different moments are not equal.
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is PartnerModel) return false

        if (userServerId != o.userServerId) return false
        if (name != o.name) return false
        if (profilePictureUrl != o.profilePictureUrl) return false
        if (id != o.id) return false
        if (isBlock != o.isBlock) return false
        if (isBlockSync != o.isBlockSync) return false
        return updateAt == o.updateAt
    }

    // Combines the same fields as equals with the usual multiplier 31, so equal partners hash
    // alike.
    override fun hashCode(): Int {
        var result = userServerId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (profilePictureUrl?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + (if (isBlock) 1 else 0)
        result = 31 * result + (if (isBlockSync) 1 else 0)
        result = 31 * result + updateAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "PartnerModel(userServerId=$userServerId, name=$name, profilePictureUrl=$profilePictureUrl, id=$id, isBlock=$isBlock, isBlockSync=$isBlockSync, updateAt=$updateAt)"
    }

}
