/*
 * Reuses the category row as a localized select-all entry. The empty description hides the
 * caption, and the checked state and clicks pass straight through from the caller.
 */
package notifications.registration

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import by.zalrezo.resources.R

@Composable
fun NotificationRegistrationSelectAllItem(checked: Boolean, onSelectAllClick: () -> Unit) {
    NotificationRegistrationCategoryItem(
        title = stringResource(R.string.notification_settings_registration_select_all),
        description = "",
        checked = checked,
        onToggleClick = onSelectAllClick
    )
}
