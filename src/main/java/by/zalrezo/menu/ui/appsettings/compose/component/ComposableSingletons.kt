/*
 * Provides a shared loader lambda for the menu screen and two previews that render
 * AppSettingsMenuScreenContent from hand-built AppSettingsMenuScreenState lists. The loader is
 * stored once as a value, so every caller shares the same instance. The previews pass only fixed
 * item lists and an empty callback and use no repository.
 */
package by.zalrezo.menu.ui.appsettings.compose.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import by.zalrezo.menu.data.AppSettingsMenuItem
import by.zalrezo.menu.data.ContactInfoMenuItem
import by.zalrezo.menu.data.GeneralInfoMenuItem
import by.zalrezo.menu.data.SyveTraMenuItem
import by.zalrezo.menu.data.ZalrezoPaymentMenuItem
import by.zalrezo.menu.data.LogoutMenuItem
import by.zalrezo.menu.data.MenuEntry
import by.zalrezo.menu.data.NotificationsSettingsMenuItem
import by.zalrezo.menu.data.PaymentInfoMenuItem
import by.zalrezo.menu.data.MelvoTiaMenuItem
import by.zalrezo.menu.data.PersonalDataMenuItem
import by.zalrezo.menu.data.RequisitesMenuItem
import by.zalrezo.menu.data.SafetyMenuItem
import designsystem.widgets.loader.ZalrezoProgressScreen
import settingsmenu.AppSettingsMenuScreenState

object ComposableSingletons {
    /**
     * Typed as an extension on AnimatedVisibilityScope, so it can only run where that scope is the
     * receiver, such as the content slot of AnimatedVisibility. The test tag lets UI tests find
     * the loader.
     */
    val fadeLoaderContent: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            ZalrezoProgressScreen(testTag = "MenuLoader")
        }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun MenuScreenPreview() {
    Box {
        // Every menu item except the last is followed by a newly constructed MenuEntry instance,
        // so no entry object appears twice in the list. LogoutMenuItem closes the list.
        val menuForLoggedInUser = listOf(
            PersonalDataMenuItem,
            MenuEntry.UniqueIdEntry(),
            ContactInfoMenuItem,
            MenuEntry.UniqueIdEntry(),
            SafetyMenuItem,
            MenuEntry.UniqueKeyEntry(),
            PaymentInfoMenuItem(),
            MenuEntry.UniqueIdEntry(),
            ZalrezoPaymentMenuItem(),
            MenuEntry.UniqueIdEntry(),
            SyveTraMenuItem,
            MenuEntry.UniqueKeyEntry(),
            NotificationsSettingsMenuItem,
            MenuEntry.UniqueIdEntry(),
            AppSettingsMenuItem,
            MenuEntry.UniqueKeyEntry(),
            LogoutMenuItem,
        )
        val loadedState = AppSettingsMenuScreenState(
            items = menuForLoggedInUser
        )
        // The second argument is an empty lambda, so anything the screen invokes through it has no
        // effect in the preview.
        AppSettingsMenuScreenContent(loadedState, { })
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun MenuScreenPreviewForNotLoggedInUser() {
    Box {
        // Uses the same alternating pattern as the logged-in list. It leaves out
        // PersonalDataMenuItem, PaymentInfoMenuItem, ZalrezoPaymentMenuItem and SyveTraMenuItem,
        // and starts with GeneralInfoMenuItem, RequisitesMenuItem and MelvoTiaMenuItem.
        val menuForNotLoggedInUser = listOf(
            GeneralInfoMenuItem,
            MenuEntry.UniqueIdEntry(),
            RequisitesMenuItem,
            MenuEntry.UniqueIdEntry(),
            MelvoTiaMenuItem,
            MenuEntry.UniqueIdEntry(),
            ContactInfoMenuItem,
            MenuEntry.UniqueIdEntry(),
            SafetyMenuItem,
            MenuEntry.UniqueKeyEntry(),
            NotificationsSettingsMenuItem,
            MenuEntry.UniqueIdEntry(),
            AppSettingsMenuItem,
            MenuEntry.UniqueKeyEntry(),
            LogoutMenuItem,
        )
        AppSettingsMenuScreenContent(
            AppSettingsMenuScreenState(
                items = menuForNotLoggedInUser
            ), {}
        )
    }
}
