/*
 * Holds fixed composable lambdas. One is a lazy-list item that adds a bottom spacer. The other is
 * the settings screen content, filled with a sample disclaimer and one enabled sample category.
 */
package notifications.registration

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import by.zalrezo.sharedmodels.entity.SpanContent
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import notification.registration.Disclaimer
import notification.registration.NotificationRegistrationCategoryData

internal object NotificationsSettingsContentLambdas {

    /**
     * The height is 64 dp plus the bottom navigation bar inset, so a 48 dp bar gives 112 dp in
     * total.
     */
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        // Leaves room for the content above the navigation bar
        ZalrezoBackgroundSpacer(
            height = 64.dp + WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        )
    }

    /**
     * No ids are unselected, group selection is shown, frequencies are off, and onAction ignores
     * every action. The fourth argument, false, is passed by position.
     */
    val contentLambda: @Composable () -> Unit = {
        SettingsScreenContent(
            disclaimer = Disclaimer(spanContent = SpanContent(text = "Text")),
            categories = listOf(
                NotificationRegistrationCategoryData(
                    id = 1L,
                    title = "Title1",
                    description = "Description1",
                    isEnabled = true
                )
            ),
            unselectedIds = listOf(),
            false,
            showGroupsSelection = true,
            frequencies = false,
            onAction = {}
        )
    }

}
