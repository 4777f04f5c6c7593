/*
 * Turns identity data into display state for an identity view. Visibility flags are computed once,
 * at construction, from the nullable fields. Instances come from the constructor, from Builder, or
 * from fromDataModel, which reads a parsed UserProfile.
 */
package com.fenlelia.trust.profile.identity

import android.content.Context
import com.fenlelia.trust.profile.group.UserProfile
import java.util.Date

class UserIdentityViewModel(
    context: Context,
    val name: String? = null,
    val email: String? = null,
    val profileImageUrl: String? = null,
    val verified: Boolean = false,
    val memberSince: Date? = null,
    val description: String? = null,
    val loading: Boolean = false
) {

    /**
     * Null and empty strings both hide a field: a name of "" gives nameVisible false, just as null
     * does.
     */
    val nameVisible: Boolean = !name.isNullOrEmpty()
    val emailVisible: Boolean = !email.isNullOrEmpty()
    val descriptionVisible: Boolean = !description.isNullOrEmpty()
    val memberSinceVisible: Boolean = memberSince != null

    /**
     * Any field left unset keeps the same default as the constructor: null, or false for verified.
     */
    class Builder() {

        private var name: String? = null
        private var email: String? = null
        private var profileImageUrl: String? = null
        private var verified: Boolean = false
        private var memberSince: Date? = null
        private var description: String? = null

        fun name(name: String) = apply { this.name = name }

        fun email(email: String) = apply { this.email = email }

        fun profileImageUrl(profileImageUrl: String) = apply { this.profileImageUrl = profileImageUrl }

        fun verified(verified: Boolean) = apply { this.verified = verified }

        fun memberSince(memberSince: Date) = apply { this.memberSince = memberSince }

        fun description(description: String) = apply { this.description = description }

        /**
         * Loading is not forwarded, so a model from the Builder always has loading false.
         */
        fun build(context: Context) = UserIdentityViewModel(context, name, email, profileImageUrl, verified, memberSince, description)
    }

    companion object {
        @JvmStatic
        fun fromDataModel(context: Context, profile: UserProfile): UserIdentityViewModel {
            // Email is always null here because UserIdentity has no email field. A null identity
            // or a null verified both give verified false through the == true check.
            return UserIdentityViewModel(
                context = context,
                name = profile.identity?.name,
                email = null,
                profileImageUrl = profile.identity?.profileImageUrl,
                verified = profile.identity?.verified == true,
                memberSince = profile.identity?.memberSince,
                description = profile.identity?.description
            )
        }
    }
}
