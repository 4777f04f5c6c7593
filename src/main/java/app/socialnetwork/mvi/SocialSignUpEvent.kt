/*
 * User actions the social sign-up screen sends: init, sign-up with a social-network token and
 * privacy consent, closing, asking for privacy or notification details, and changing notification
 * choices. The two notification-choice events are plain classes that hand-write toString, equals
 * and hashCode over all their properties, which gives them the same value equality as the data
 * classes.
 */
package app.socialnetwork.mvi

import by.zalrezo.re.auth.data.model.SocialNetwork
import mvi.ViewAction

sealed class SocialSignUpEvent : ViewAction() {

    data object Init : SocialSignUpEvent()

    data class SignUp(val token: String, val privacyChecked: Boolean, val socialNetwork: SocialNetwork) : SocialSignUpEvent()

    data object Finish : SocialSignUpEvent()

    data object PrivacyMoreInfo : SocialSignUpEvent()

    data class NTFMoreInfo(
        val ntfChecked: Boolean,
        val notificationUnselectedIds: List<Long>
    ) : SocialSignUpEvent()

    /**
     * Two instances are equal whenever isChecked matches, so repeated toggles to the same value
     * compare equal.
     */
    class TriggerNTFCheckBox(val isChecked: Boolean) : SocialSignUpEvent() {

        override fun toString(): String {
            return "TriggerNTFCheckBox(isChecked=$isChecked)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TriggerNTFCheckBox) return false

            return isChecked == other.isChecked
        }

        override fun hashCode(): Int {
            return isChecked.hashCode()
        }
    }

    class UpdateNotificationsUnselectedIdsAndIsUnselectedAll(
        val unselectedIds: List<Long>,
        val isUnselectedAll: Boolean
    ) : SocialSignUpEvent() {

        override fun toString(): String {
            return "UpdateNotificationsUnselectedIdsAndIsUnselectedAll(" +
                "unselectedIds=$unselectedIds, " +
                "isUnselectedAll=$isUnselectedAll" +
                ")"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateNotificationsUnselectedIdsAndIsUnselectedAll) return false

            if (unselectedIds != other.unselectedIds) return false
            if (isUnselectedAll != other.isUnselectedAll) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the list hash with the flag using the usual 31 multiplier; list equality
            // and hash both depend on element order, so [1, 2] and [2, 1] differ.
            var result = unselectedIds.hashCode()
            result = 31 * result + isUnselectedAll.hashCode()
            return result
        }
    }
}
