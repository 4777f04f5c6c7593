/*
 * Renders the notification category settings as a scrolling list with a button pinned over its
 * bottom edge, and turns every user interaction into a NotificationRegistrationAction passed to
 * handleAction. The list holds an optional disclaimer, an optional select-all row, one row per
 * category and a trailing spacer. The caller owns all selection state: this code only reads
 * isChecked, isAllSelected and unselectedCategories and never changes them. Pressing the button
 * sends Finish or SaveNotifications, depending on isContinueFlow.
 */
package notifications.registration

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import button.ButtonSize
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.designsystem.modifiers.zalrezoEdgeToEdgeBottomPadding
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoMaxWidthLinedDivider
import notification.registration.NotificationRegistrationDisclaimer as DisclaimerModel
import notification.registration.NotificationRegistrationAction
import notification.registration.NotificationRegistrationCategoryData

@Composable
fun SettingsScreenContent(
    disclaimer: DisclaimerModel?,
    categories: List<NotificationRegistrationCategoryData>,
    unselectedCategories: List<Long>,
    isAllSelected: Boolean,
    hideSelectAll: Boolean,
    isContinueFlow: Boolean,
    handleAction: (NotificationRegistrationAction) -> Unit,
) {
    Box(
        modifier = Modifier.padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {

        // The list is declared before the button, so the button draws on top of it inside the Box.
        LazyColumn {
            addSettingsItems(disclaimer, hideSelectAll, categories, handleAction, isAllSelected)
        }

        // The label reads "continue" in the continue flow and "save" otherwise, matching the
        // action that notifyCategoriesChanged sends.
        ZalrezoButtonNewWithText(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .zalrezoEdgeToEdgeBottomPadding(8.dp),
            text = if (isContinueFlow) stringResource(R.string.notification_settings_registration_continue_button)
            else stringResource(R.string.save),
            size = ButtonSize.Large,
            onClick = {
                notifyCategoriesChanged(
                    handleAction,
                    isContinueFlow,
                    categories,
                    unselectedCategories
                )
            }
        )
    }
}

fun LazyListScope.addSettingsItems(
    disclaimer: DisclaimerModel?,
    hideSelectAll: Boolean,
    categories: List<NotificationRegistrationCategoryData>,
    handleAction: (NotificationRegistrationAction) -> Unit,
    isAllSelected: Boolean,
) {
    // The disclaimer item is added only when a model is present. Inside onUrlClick, `it` is the
    // clicked link string, not the disclaimer.
    disclaimer?.let {
        item {
            Disclaimer(
                text = it.content,
                onUrlClick = {
                    handleAction(NotificationRegistrationAction.Link(it))
                }
            )
        }
    }

    // The select-all row and its divider share one item, so they scroll and appear together.
    if (!hideSelectAll) {
        item {
            NotificationRegistrationSelectAllItem(isAllSelected) {
                handleAction(NotificationRegistrationAction.ToggleSelectAll)
            }
            ZalrezoMaxWidthLinedDivider(horizontalPadding = 16.dp)
        }
    }

    // Each category row reports its toggle as a Toggle action carrying the category id. The new
    // checked state only shows after the caller supplies updated categories.
    items(categories) {
        NotificationRegistrationCategoryItem(
            title = it.title,
            description = it.description,
            checked = it.isChecked,
            onToggleClick = {
                handleAction(NotificationRegistrationAction.Toggle(it.id))
            }
        )
    }

    // This 80dp spacer lets the last rows scroll clear of the overlaid button.
    item {
        Spacer(modifier = Modifier.height(80.dp))
    }
}

private fun notifyCategoriesChanged(
    handleAction: (NotificationRegistrationAction) -> Unit,
    isContinueFlow: Boolean,
    categories: List<NotificationRegistrationCategoryData>,
    unselectedCategories: List<Long>,
) {
    // Only the counts are compared, not the ids. For example, 3 categories with 3 unselected ids
    // gives true, 3 with 2 gives false, and an empty list with no unselected ids gives true.
    val deselectedAll = categories.size == unselectedCategories.size
    // Both actions carry the same payload, and only the action type depends on isContinueFlow.
    handleAction(
        if (isContinueFlow) NotificationRegistrationAction.Finish(
            unselectedCategories,
            deselectedAll
        ) else NotificationRegistrationAction.SaveNotifications(unselectedCategories, deselectedAll)
    )
}
