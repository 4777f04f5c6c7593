/*
 * Lists the user actions a notifications screen can send, as a closed set, so a `when` over them
 * can cover every case without an else branch.
 */
package notifications3

sealed class NotificationsAction {
    data class OnUrlClick(
        val url: String
    ) : NotificationsAction()

    data class OnExpandCollapseTopicClick(
        val topicData: NotificationTopicData
    ) : NotificationsAction()

    /**
     * Carries the owning topic as well as the channel being switched.
     */
    data class OnSwitchChannelClick(
        val topicData: NotificationTopicData,
        val channel: NotificationChannelData,
    ) : NotificationsAction()

    data object ExpandCollapseDisclaimerClick : NotificationsAction()

    data object OnSnackBarClosed : NotificationsAction()

    data object BackClick : NotificationsAction()

    data object Retry : NotificationsAction()
}
