/*
 * Top-level profile parsed by Gson as a HalModel, grouping nullable identity, communication and
 * reputation sections.
 */
package com.fenlelia.trust.profile.core

import com.fenlelia.trust.common.core.http.hal.HalModel
import com.google.gson.annotations.SerializedName

data class UserProfile(
    @SerializedName("identity")
    val identity: UserIdentity?,
    @SerializedName("communication")
    val communication: UserCommunication?,
    @SerializedName("reputation")
    val reputation: UserReputation?
) : HalModel()
