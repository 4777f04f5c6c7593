/*
 * Registration screen state: sign-up progress, notification opt-in, and notification IDs left
 * unselected.
 */
package app.socialnetwork.mvi

import mvi.ViewState

data class SocialNetworkRegistrationScreenState(
    val registerProgress: Boolean = false,
    val ntfChecked: Boolean = false,
    val notificationUnselectedIds: List<Long> = emptyList()
) : ViewState()
