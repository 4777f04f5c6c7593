/*
 * Renders a padded block with a title and description on the left, a column of three store icons
 * on the right, and an outlined button beneath. Pressing the button hands a UrlClickEvent to the
 * caller's sendUiEvent callback instead of opening anything itself. StoreIcon draws each icon
 * either bare or framed in a bordered box, depending on its flag. CardDownloadApp passes false for
 * the first icon and true for the other two. No state is held, so each recomposition rebuilds the
 * tree from string resources and theme tokens.
 */
package by.zalrezo.card.ui.card.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import icons.IconDefaults
import app.icons.AppStoreIcon
import app.icons.GooglePay
import app.icons.huaweiAppGallery
import app.theme.tokens.ZalrezoTheme
import ui.typography.ZalrezoColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.zalrezoOutlineAccentGreenButtonColors
import events.UiEvent
import events.UrlClickEvent
import card.AppCardBox as KufarCardBox

@Composable
fun CardDownloadApp(sendUiEvent: (UiEvent) -> Unit) {
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 16.dp,
                bottom = 24.dp
            )
    ) {
        Row {
            // weight(1f) gives the text column all width left after the icon column and the 24dp
            // spacer, so long text wraps instead of pushing the icons off screen.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                zalrezoText(
                    text = stringResource(id = R.string.kufcard_download_app_block_title),
                    style = ZalrezoColors.primary(ZalrezoTheme.typography.blockTitle))
                zalrezoText(
                    text = stringResource(id = R.string.kufcard_download_app_block_description),
                    style = ZalrezoColors.secondary(ZalrezoTheme.typography.body))
            }
            ZalrezoBackgroundSpacer(width = 24.dp)
            Column {
                // Only this icon is drawn without a frame; the next two sit in 24dp bordered
                // boxes.
                StoreIcon(IconDefaults.huaweiAppGallery, false)
                ZalrezoBackgroundSpacer(height = 12.dp)
                StoreIcon(IconDefaults.AppStoreIcon, true)
                ZalrezoBackgroundSpacer(height = 12.dp)
                StoreIcon(IconDefaults.GooglePay, true)
            }
        }
        ZalrezoBackgroundSpacer(height = 24.dp)
        // The click lambda defers to openAppLink, so the event is built only when the button is
        // pressed, not during composition.
        ZalrezoButtonNewWithText(
            text = stringResource(id = R.string.kufcard_download_app_block_button),
            colors = zalrezoOutlineAccentGreenButtonColors(),
            onClick = { openAppLink(sendUiEvent) }
        )
    }
}

/**
 * Wraps a fixed download address in a UrlClickEvent and passes it straight to the callback;
 * nothing is returned.
 */
private fun openAppLink(sendUiEvent: (UiEvent) -> Unit) {
    sendUiEvent(
        UrlClickEvent(
            "https://download.example/app"))
}

@Composable
fun StoreIcon(icon: ImageVector, isLarge: Boolean) {
    if (isLarge) {
        // Icon drawn inside a small bordered card box
        KufarCardBox(
            shape = ZalrezoTheme.shapes.small,
            modifier = Modifier.size(24.dp),
            borderColor = ZalrezoTheme.colors.border.neutral.base,
            contentPadding = PaddingValues(5.dp),
            contentAlignment = Alignment.Center
        ) {
            ZalrezoImage(
                zalrezoIcon = icon,
                modifier = Modifier.fillMaxSize().sizeIn(maxWidth = 12.dp, maxHeight = 12.dp),
                tint = ZalrezoTheme.colors.icon.neutral.secondary
            )
        }
    } else {
        ZalrezoImage(
            zalrezoIcon = icon,
            tint = ZalrezoTheme.colors.icon.neutral.secondary
        )
    }
}
