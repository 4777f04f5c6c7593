/*
 * Holds a user's profile fields and can be built from conversation user data; id lives in the
 * class body, so the generated equals, hashCode and copy ignore it.
 */
package com.oblera.domain.messaging.database.model

import com.fenlelia.messaging.core.conversation.data.model.CreateConversationUserData

data class UserModel(
    var name: String? = null,
    var receiveEmail: Boolean? = null,
    var profilePictureUrl: String? = null,
    var oldestPageHash: String? = null
) {
    // Always 1; assigned values are ignored
    var id: Long = 1
        set(value) {}

    /**
     * A null user yields all-null fields, and oldestPageHash always starts null.
     */
    internal constructor(user: CreateConversationUserData?) : this(
        user?.name,
        user?.receiveEmail, user?.profileUrl, null
    )
}
