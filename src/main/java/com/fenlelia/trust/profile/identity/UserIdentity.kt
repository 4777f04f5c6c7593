/*
 * Holds the identity section of a profile as Gson parses it. The JSON key avatar maps to
 * profileImageUrl, and every field may be null.
 */
package com.fenlelia.trust.profile.identity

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
