/*
 * Gson model for a user's public identity, with every field nullable because any may be missing
 * from the JSON.
 */
package com.fenlelia.trust.profile.core

import com.google.gson.annotations.SerializedName
import java.util.Date

data class UserIdentity(
    @SerializedName("name")
    val name: String?,
    @SerializedName("avatar")
    val profileImageUrl: String?,
    @SerializedName("memberSince")
    val memberSince: Date?,
    @SerializedName("verified")
    val verified: Boolean?,
    @SerializedName("description")
    val description: String?
)
