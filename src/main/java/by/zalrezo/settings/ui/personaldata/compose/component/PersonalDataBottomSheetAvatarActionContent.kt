/*
 * Renders the body of the avatar action bottom sheet as two rows: one asks for the photo picker,
 * the other asks for the photo to be deleted. Both rows are built by the private ContentRow, which
 * places an icon, a 12 dp gap and a weighted text inside a full-width clickable card. A row click
 * first sends its own PersonalDataEvent through handleAction. It then calls hideModalBottomSheet
 * with a remembered coroutine scope and the caller's SheetState, and passes a callback that sends
 * CloseAvatarActionBottomSheet.
 */
package by.zalrezo.settings.ui.personaldata.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.ui.theme.widgets.ZalrezoCard
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.hideModalBottomSheet
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R

import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer

import app.theme.tokens.ZalrezoTheme
import app.icons3.PictureIcon
import icons4.Bin
import icons.IconHolderB
import icons.ZalrezoIcons
import app.personaldata.settings.PersonalDataEvent

@Composable
internal fun PersonalDataBottomSheetAvatarActionContent(
    sheetState: SheetState,
    handleAction: (PersonalDataEvent) -> Unit
) {
    // Click lambdas run outside composition, so they need this remembered scope to hand to
    // hideModalBottomSheet; the scope is cancelled when this content leaves composition.
    val scope = rememberCoroutineScope()
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        ZalrezoBackgroundSpacer(height = 4.dp)
        ContentRow(
            icon = ZalrezoIcons.Sharp.PictureIcon,
            text = stringResource(id = R.string.settings_personal_data_action_choose_photo),
            onClick = {
                handleAction(PersonalDataEvent.ShowPhotoPicker)
                hideModalBottomSheet(scope, sheetState) {
                    // The close event is sent from this callback rather than right after the call,
                    // so the caller hears of the closing only through hideModalBottomSheet.
                    handleAction(PersonalDataEvent.CloseAvatarActionBottomSheet)
                }
            }
        )
        // The delete row overrides both default colors with the same red accent token, while the
        // picker row keeps the neutral defaults.
        ContentRow(
            icon = IconHolderB.Twotone.Bin,
            iconColor = ZalrezoTheme.colors.text.accent.red.base,
            text = stringResource(id = R.string.settings_personal_data_action_remove_photo),
            textColor = ZalrezoTheme.colors.text.accent.red.base,
            onClick = {
                handleAction(PersonalDataEvent.DeletePhoto)
                hideModalBottomSheet(scope, sheetState) {
                    handleAction(PersonalDataEvent.CloseAvatarActionBottomSheet)
                }
            }
        )
    }
}

/**
 * Both colors default to neutral theme tokens, so a caller passes only icon, text and onClick
 * unless a row needs a different tint.
 */
@Composable
private fun ContentRow(
    icon: ImageVector,
    iconColor: Color = ZalrezoTheme.colors.icon.neutral.primary,
    text: String,
    textColor: Color = ZalrezoTheme.colors.text.neutral.primary,
    onClick: () -> Unit
) {
    ZalrezoCard(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = ZalrezoTheme.colors.background.surface.primary,
        enabled = true,
        onClick = onClick
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ZalrezoImage(zalrezoIcon = icon, tint = iconColor)
            ZalrezoBackgroundSpacer(12.dp)
            zalrezoText(text = text, modifier = Modifier.weight(1f), color = textColor)
        }
    }
}
