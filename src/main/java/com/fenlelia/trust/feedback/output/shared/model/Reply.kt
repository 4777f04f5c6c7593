/*
 * Holds a feedback reply's text, time and author as Gson reads them; authorName and
 * authorAvatarUrl map to name and avatarUrl.
 */
package com.fenlelia.trust.feedback.output.shared.model

import com.google.gson.annotations.SerializedName

import java.util.Date

data class Reply(
    @SerializedName("text")
    val text: String?,

    @SerializedName("givenAt")
    val givenAt: Date?,

    @SerializedName("authorName")
    val name: String?,

    @SerializedName("authorAvatarUrl")
    val avatarUrl: String?
)
