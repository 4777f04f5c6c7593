/*
 * Holds one participant of a feedback listing as Gson reads it from JSON. Several property names
 * differ from their JSON keys: localProfileId becomes localId, overallScore becomes
 * normalizedUserScore, numberOfReceivedFeedbacks becomes numberOfReviews, and isCurrentUser
 * becomes currentUser.
 */
package com.fenlelia.trust.feedback.output.shared.model

import com.fenlelia.trust.feedback.input.model.Role
import com.fenlelia.trust.feedback.output.privatelisting.Dispute
import com.fenlelia.trust.feedback.output.publiclisting.PublicFeedback
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a missing JSON key or a partial construction
 * in code leaves that field null.
 */
data class Participant(
    @SerializedName("localProfileId")
    val localId: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("avatarUrl")
    val avatarUrl: String? = null,

    @SerializedName("verified")
    val verified: Boolean? = null,

    @SerializedName("overallScore")
    val normalizedUserScore: Float? = null,

    @SerializedName("numberOfReceivedFeedbacks")
    val numberOfReviews: Int? = null,

    @SerializedName("role")
    val role: Role? = null,

    @SerializedName("feedback")
    val feedback: PublicFeedback? = null,

    @SerializedName("isCurrentUser")
    val currentUser: Boolean? = null,

    @SerializedName("hasGivenFeedback")
    val hasGivenFeedback: Boolean? = null,

    @SerializedName("dispute")
    val dispute: Dispute? = null
)
