/*
 * Auth action pairing a list of unselected ids with a checked flag.
 */
package app.auth2

internal data class OpenNotificationSettingsScreen(
    val unselectedIds: List<Long>,
    val isChecked: Boolean
) : AuthAction()
