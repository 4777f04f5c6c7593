/*
 * Gson-mapped user record whose fields may all be null, unlike the required id and name of
 * UserLeadViewModel.
 */
package com.fenlelia.trust.feedback.input.model

import com.google.gson.annotations.SerializedName

data class UserLeadResponseModel(
    @SerializedName("externalUserId")
    val externalUserId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("avatarUrl")
    val avatarUrl: String?
)
