/*
 * Gson model carrying a nullable external user id under externalUserId.
 */
package com.fenlelia.trust.feedback.input.model

import com.google.gson.annotations.SerializedName

data class AuthorUser(
    @SerializedName("externalUserId")
    val externalId: String?
)
