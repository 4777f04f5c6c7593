/*
 * View state for the reply-time stats, built from a profile's communication data.
 */
package com.fenlelia.trust.profile.communication

import com.fenlelia.trust.profile.group.UserProfile

data class UserStatsViewModel(
    val replyTime: String? = null,
    val loading: Boolean = false
) {
    /**
     * Computed once at construction, so null or blank text gives false.
     */
    val replyTimeVisible: Boolean = replyTime?.isNotBlank() ?: false

    companion object {
        @JvmStatic
        fun fromDataModel(profile: UserProfile): UserStatsViewModel {
            return UserStatsViewModel(
                (profile.communication?.replyTimeText),
                false
            )
        }
    }
}
