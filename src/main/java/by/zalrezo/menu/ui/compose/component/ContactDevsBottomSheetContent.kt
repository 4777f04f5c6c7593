/*
 * Renders the body of a modal bottom sheet that lists three contact options as tappable card rows.
 * Each option's handler sends its contact event through handleAction, then calls
 * hideModalBottomSheet with a coroutine scope remembered here. The close event is sent from the
 * dismiss callback. The caller owns sheetState and the event handling, and this content only asks
 * the sheet to hide. ContentRow draws one card with an optional vector icon, an optional drawable
 * icon and a title.
 */
package by.zalrezo.menu.ui.compose.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.menu.icons.ContactTelegram
import app.menu.icons.ContactViber
import app.menu2.MenuEvent
import app.theme.tokens.ZalrezoTheme as AppTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCard as AppCard
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage as AppImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage as AppResourceImage
import by.zalrezo.compose.ui.theme.widgets.hideModalBottomSheet
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as appText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as BackgroundSpacer
import icons.IconHolderC
import androidx.compose.ui.graphics.vector.ImageVector as VectorIcon

@Composable
fun ContactDevsBottomSheetContent(
    sheetState: SheetState,
    handleAction: (MenuEvent) -> Unit,
) {
    // Remembered so the same scope is reused across recompositions; Compose cancels it when this
    // content leaves composition, which also cancels any hide still running in it.
    val scope = rememberCoroutineScope()

    // Each row reports its contact event, then hides the sheet and reports the close once hidden.
    fun onViberClick() {
        handleAction(MenuEvent.ContactViber)

        hideModalBottomSheet(
            scope = scope,
            sheetState = sheetState,
            onDismissAction = {
                handleAction(MenuEvent.CloseContactDevsBottomSheet)
            }
    )
    }

    fun onTelegramClick() {
        handleAction(MenuEvent.ContactTelegram)

        hideModalBottomSheet(
            scope = scope,
            sheetState = sheetState,
            onDismissAction = {
                handleAction(MenuEvent.CloseContactDevsBottomSheet)
            }
        )
    }

    fun onAppClick() {
        handleAction(MenuEvent.ContactZalrezo)

        hideModalBottomSheet(
            scope = scope,
            sheetState = sheetState,
            onDismissAction = {
                handleAction(MenuEvent.CloseContactDevsBottomSheet)
            }
        )
    }

    Column {
        BackgroundSpacer(height = 4.dp)

        ContentRow(
            title = stringResource(R.string.menu_connect_viber),
            icon = IconHolderC.ContactViber,
            onClick = { onViberClick() }
        )

        ContentRow(
            title = stringResource(R.string.menu_connect_telegram),
            icon = IconHolderC.ContactTelegram,
            onClick = { onTelegramClick() }
        )

        // This row passes a drawable resource instead of a vector, so only the iconRes branch of
        // ContentRow draws an image for it.
        ContentRow(
            title = stringResource(R.string.menu_connect_zalrezo),
            iconRes = R.drawable.ic_zalrezo,
            onClick = { onAppClick() }
        )
    }
}

/**
 * icon and iconRes are independent: if both are given, both images are drawn side by side, and if
 * neither is given, the row shows only the spacer and the title.
 */
@Composable
private fun ContentRow(
    title: String,
    icon: VectorIcon? = null,
    @DrawableRes iconRes: Int? = null,
    onClick: () -> Unit,
) {
    val cardColor = AppTheme.colors.background.surface.primary

    AppCard(
        modifier = Modifier
            .fillMaxWidth(),
        enabled = true,
        onClick = onClick,
        backgroundColor = cardColor,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            icon?.let {
                AppImage(
                    zalrezoIcon = it,
                    modifier = Modifier.size(36.dp),
                    tint = androidx.compose.ui.graphics.Color.Unspecified,
                )
            }

            iconRes?.let {
                AppResourceImage(
                    id = it,
                    modifier = Modifier.size(36.dp)
                )
            }

            // Always drawn, even when no icon is present, so a row without an icon still starts
            // its title 12dp in.
            BackgroundSpacer(width = 12.dp)

            // weight(1f) gives the title all width left after the icon and spacer, so a long title
            // wraps or shrinks instead of pushing past the card.
            appText(
                text = title,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
