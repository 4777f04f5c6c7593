/*
 * Holds the profile payload that Gson fills from the JSON keys identity, communication and
 * reputation. Each section is nullable, so a response that lacks one of them still parses and
 * leaves that section null.
 */
package com.fenlelia.trust.profile.group

import com.fenlelia.trust.common.core.http.hal.HalModel
import com.fenlelia.trust.profile.communication.UserCommunication
import com.fenlelia.trust.profile.identity.UserIdentity
import com.fenlelia.trust.profile.reputation.UserReputation
import com.google.gson.annotations.SerializedName

data class UserProfile(
    @SerializedName("identity")
    val identity: UserIdentity?,

    @SerializedName("communication")
    val communication: UserCommunication?,

    @SerializedName("reputation")
    val reputation: UserReputation?
): HalModel()
