/*
 * Supplies composable content for the notification-settings popup shown during registration: a
 * lambda that draws an info row, and a preview lambda that renders
 * NotificationSettingsUpdatePopupView already open. The row lambda is an extension on
 * AnimatedVisibilityScope, so it can only be invoked inside an AnimatedVisibility content block.
 */
package by.zalrezo.auth.ui.registration.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R

import icons.IconHolderB

import app.icons3.Info

import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer

import app.theme.tokens.ZalrezoTheme as KufarTheme

internal object NotificationSettingsUpdatePopupComposables {

    /**
     * The first 16.dp padding comes before the background, so it becomes an outer margin around
     * the tinted card. The second comes after it, so it insets the icon and text inside the card.
     */
    internal val zalrezoFadeContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .zalrezoBackground(
                    color = KufarTheme.colors.background.accentSubtle.blue.light,
                    shape = KufarTheme.shapes.card,
                )
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ZalrezoImage(
                zalrezoIcon = IconHolderB.Sharp.Info,
                tint = KufarTheme.colors.icon.accent.blue.base,
            )
            // An 8.dp gap separates the icon from the text, and the Row centres both vertically.
            KufarBackgroundSpacer(8.dp)
            zalrezoText(
                text = stringResource(
                    R.string.signup_register_notification_settings_popup,
                ),
                style = KufarTheme.typography.body,
            )
        }
    }

    /**
     * Passes shouldShowDialog = true with a no-op dismiss, so a preview shows the popup open.
     */
    val popupPreviewLambda: @Composable () -> Unit = {
        NotificationSettingsUpdatePopupView(
            shouldShowDialog = true,
            onDismissAction = {},
        )
    }
}
