/*
 * Holds user profile fields, with an id fixed at 1.
 */
package com.fenlelia.messaging.core.common.data.database.model

import com.fenlelia.messaging.core.conversation.data.model.CreateConversationUserData

data class UserModel(
    var name: String? = null,
    var receiveEmail: Boolean? = null,
    var profilePictureUrl: String? = null,
    var oldestPageHash: String? = null
) {
    // Always 1; assigned values are ignored.
    var id: Long = 1L
        set(value) {}

    /**
     * Copies fields from conversation-creation user data; a null user leaves them all null, and
     * oldestPageHash always stays null.
     */
    constructor(user: CreateConversationUserData?) : this(
        name = user?.name,
        receiveEmail = user?.receiveEmail,
        profilePictureUrl = user?.profileUrl
    )

}
