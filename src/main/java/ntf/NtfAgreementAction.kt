/*
 * Lists the actions a notification-agreement screen can dispatch; every action except Link is a
 * singleton, and Link carries the link string involved.
 */
package ntf

sealed class NtfAgreementAction {

    data object Init : NtfAgreementAction()
    data object Close : NtfAgreementAction()
    data object Decline : NtfAgreementAction()
    data object Agree : NtfAgreementAction()
    data object Retry : NtfAgreementAction()
    data object NotificationSettings : NtfAgreementAction()
    data object NotificationSettingsScreen : NtfAgreementAction()
    data class Link(val link: String) : NtfAgreementAction()
}
