/*
 * Provides ready-made composable lambdas for the menu screen: a loading screen and an error
 * snackbar that run inside an AnimatedVisibilityScope, a 12dp spacer for lazy list items, and a
 * preview of the full menu. Each public lambda enters a private object with `with` and calls that
 * object's extension function on the lambda's own receiver scope, so the scope passed in by the
 * caller reaches the composable. The preview builds a fixed list of entries, wraps it in
 * MenuScreenState and draws MenuScreen with an action handler that does nothing.
 */
package by.zalrezo.menu.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.menu2.MenuScreenState
import by.zalrezo.compose.ui.theme.widgets.ZalrezoSurfaceSnackBar
import by.zalrezo.menu.data.AdsBundlesItem
import by.zalrezo.menu.data.BookingOnlineMenuItem
import by.zalrezo.menu.data.HelpMenuItem
import by.zalrezo.menu.data.InstallmentItem
import by.zalrezo.menu.data.ZalrezoCardItem
import by.zalrezo.menu.data.LoginMenuItem
import by.zalrezo.menu.data.MenuBadge
import by.zalrezo.menu.data.MenuEntry
import by.zalrezo.menu.data.MenuInfoData
import by.zalrezo.menu.data.MyAdsItem2
import by.zalrezo.menu.data.MyBookingsMenuItem
import by.zalrezo.menu.data.NewsItem
import by.zalrezo.menu.data.PaidServicesMenuItem
import by.zalrezo.menu.data.ProcessingPolicyMenuItem
import by.zalrezo.menu.data.RuleMenuItem
import by.zalrezo.menu.data.SettingsItem
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import designsystem.widgets.loader.ZalrezoProgressScreen

internal object MenuScreenComposables {

    /**
     * The caller's AnimatedVisibilityScope is the lambda receiver, and `with(MenuLoaderContent)`
     * adds the object as the dispatch receiver, so the extension renderLoader can be called on
     * that scope.
     */
    val menuLoaderLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        with(MenuLoaderContent) { renderLoader() }
    }

    private object MenuLoaderContent {
        @Composable
        fun AnimatedVisibilityScope.renderLoader() {
            // The body never uses the receiver scope; the test tag is what identifies this loader
            // in Compose UI tests, so renaming it affects any test that looks it up.
            ZalrezoProgressScreen(
                testTag = "MenuLoader",
            )
        }
    }

    /**
     * Each time the lambda is invoked it emits exactly one spacer of fixed 12dp height; the
     * LazyItemScope receiver is taken but not used.
     */
    val listItemLambda: @Composable LazyItemScope.() -> Unit = {
        with(SpacerItemContent) { renderItem() }
    }

    private object SpacerItemContent {
        @Composable
        fun LazyItemScope.renderItem() {
            KufarBackgroundSpacer(
                height = 12.dp,
            )
        }
    }

    val errorLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        with(ErrorTextContent) { renderErrorText() }
    }

    private object ErrorTextContent {
        @Composable
        fun AnimatedVisibilityScope.renderErrorText() {
            // The message is always the general error string, whatever failed, and stringResource
            // resolves it for the current configuration.
            ZalrezoSurfaceSnackBar(
                message = stringResource(R.string.error_general),
            )
        }
    }

    val previewLambda: @Composable () -> Unit = {
        with(MenuScreenPreviewContent) { renderPreview() }
    }

    private object MenuScreenPreviewContent {

        @Composable
        fun renderPreview() {
            // The list is rebuilt on every call, and its order is the order in which
            // MenuScreenState receives the entries.
            val previewData = prepareMenuState()
            Box {
                val menuState = MenuScreenState(
                        previewData
                )
                // Starts true so the preview draws the menu as a visible fragment does.
                val showError = remember {
                    mutableStateOf(true)
                }
                // Clicks in the preview dispatch nothing because handleAction ignores every event.
                MenuScreen(
                        menuScreenState = menuState,
                        handleAction = {},
                        isVisibleFragment = showError
                )
            }
        }

        /**
         * Fixed sample data. Five separate UniqueIdEntry() calls sit between groups of items, and
         * integers such as MyAdsItem2(3), OrdersItem(5) or NewsItem(10) are only sample
         * constructor arguments. The wallet, phone and version strings are placeholders as well.
         */
        private fun prepareMenuState() = listOf(
            MenuEntry.InfoEntry(
                MenuInfoData(
                    "title",
                    "description",
                    "link",
                    ""
                ),
            ),
            LoginMenuItem,
            MenuEntry.PhoneOwnershipConfirmationEntry(
                phone = "123"
            ),
            MenuEntry.PromoteEntry(emptyList()),
            MenuEntry.WalletEntry(
                wallet = "123",
                counter = MenuBadge.TextBadge.GreenTextBadge("text")
            ),
            MenuEntry.UniqueIdEntry(),
            MyAdsItem2(3),
            PaidServicesMenuItem(),
            AdsBundlesItem,
            MenuEntry.UniqueIdEntry(),
            ZalrezoCardItem,
            InstallmentItem,
            MenuEntry.UniqueIdEntry(),
            MenuEntry.MenuItem2.OrdersItem(5),
            MyBookingsMenuItem(6),
            BookingOnlineMenuItem(7),
            MenuEntry.UniqueIdEntry(),
            NewsItem(10),
            MenuEntry.MenuItem2.RateUsItem,
            SettingsItem(),
            MenuEntry.UniqueIdEntry(),
            HelpMenuItem,
            ProcessingPolicyMenuItem,
            RuleMenuItem,
            MenuEntry.AppVersionEntry("3.2.2", false)
        )

    }
}
