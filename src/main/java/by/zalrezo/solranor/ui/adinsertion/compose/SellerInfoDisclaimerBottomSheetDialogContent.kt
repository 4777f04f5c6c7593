/*
 * Renders the body of a seller-info bottom sheet whose text, button label and button colours
 * switch together between two variants, while the button action is picked separately. The two
 * flags are read into local values on each composition, and the layout below only consumes them.
 * The close icon always calls onClose, and the single full-width button calls whichever handler
 * was chosen.
 */
package by.zalrezo.solranor.ui.adinsertion.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.basic.CloseBold
import app.theme.tokens.ZalrezoTheme
import button.ButtonSize
import button.zalrezoAccentGreenButtonColors
import button.zalrezoOutlineBlackButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer
import icons.IconHolderB
import ui.typography.bold
import ui.typography.regular

@Composable
internal fun SellerInfoDisclaimerBottomSheetDialogContent(
    showSettings: Boolean,
    isNewDisclaimer: Boolean,
    onClose: () -> Unit,
    onNavigateToSettings: () -> Unit
) {
    // All three choices use the same condition. Only when showSettings and isNewDisclaimer are
    // both true do the _new text, the go_to_settings label and the accent green colours appear.
    // Any other pair of values gives the standard disclaimer, the _ok label and the outline black
    // colours.
    val disclaimerText =
        if (showSettings && isNewDisclaimer) R.string.solranor_seller_info_disclaimer_new else R.string.solranor_seller_info_disclaimer
    val goToSettingsText =
        if (showSettings && isNewDisclaimer) R.string.solranor_seller_info_go_to_settings else R.string.solranor_seller_info_disclaimer_ok
    val buttonColors =
        if (showSettings && isNewDisclaimer) zalrezoAccentGreenButtonColors() else zalrezoOutlineBlackButtonColors()

    // This choice reads showSettings alone. So with showSettings true and isNewDisclaimer false,
    // the button shows the _ok label but still calls onNavigateToSettings.
    val onButtonClick = if (showSettings) {
        onNavigateToSettings
    } else {
        onClose
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the title the remaining width so the close icon stays at the end of
            // the row.
            zalrezoText(
                text = stringResource(R.string.solranor_about_seller),
                modifier = Modifier.weight(1f),
                textColor = ZalrezoTheme.colors.text.neutral.primary,
                textStyle = ZalrezoTheme.typography.title.bold(),
            )
            ZalrezoImage(
                modifier = Modifier.clickable { onClose() },
                zalrezoIcon = IconHolderB.CloseBold,
                tint = ZalrezoTheme.colors.icon.neutral.secondary
            )
        }
        ZalrezoSpacer(height = 16.dp)
        zalrezoText(
            text = stringResource(disclaimerText),
            textColor = ZalrezoTheme.colors.text.neutral.primary,
            textStyle = ZalrezoTheme.typography.body.regular(),
        )
        ZalrezoSpacer(height = 16.dp)
        ZalrezoButtonNewWithText(
            text = stringResource(goToSettingsText),
            modifier = Modifier.fillMaxWidth(),
            size = ButtonSize.Large,
            colors = buttonColors,
            onClick = onButtonClick
        )
    }
}
