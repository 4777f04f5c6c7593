/*
 * A sealed set of actions for the notification registration screen: payload-carrying actions are
 * data classes and the rest are data objects. Equal actions therefore compare equal, and a `when`
 * over them can be exhaustive.
 */
package notification.registration

sealed class NotificationRegistrationAction {
    data class Init(
        val unselectedIds: List<Long>,
        val selectedAllOnRegistration: Boolean
    ) : NotificationRegistrationAction()

    data object EmptyFinish : NotificationRegistrationAction()
    data object RetryInit : NotificationRegistrationAction()
    data object BackFromError : NotificationRegistrationAction()
    data object ToggleSelectAll : NotificationRegistrationAction()
    data class Toggle(val id: Long) : NotificationRegistrationAction()
    data class Finish(val ids: List<Long>, val isUnselectedAll: Boolean) : NotificationRegistrationAction()
    data class SaveNotifications(val ids: List<Long>, val isUnselectedAll: Boolean) : NotificationRegistrationAction()
    data class Link(val url: String) : NotificationRegistrationAction()
}
