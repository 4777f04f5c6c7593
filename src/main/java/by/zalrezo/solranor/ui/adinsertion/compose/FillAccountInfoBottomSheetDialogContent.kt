/*
 * Lays out the body of a bottom sheet that asks the user to fill in account details. It shows a
 * header with a title and a close control, the body text, then a fill button above a cancel
 * button. All text comes from the passed FillAccountInfoDialogContent. The header's close control
 * and the cancel button both call onClose, so the caller handles both ways of dismissing in one
 * place.
 */
package by.zalrezo.solranor.ui.adinsertion.compose

import pellemex.FillAccountInfoDialogContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import button.zalrezoOutlineGreenButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.BottomSheetHeader
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import ui.typography.emphasized
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun FillAccountInfoBottomSheetDialogContent(
    content: FillAccountInfoDialogContent,
    onFillData: () -> Unit,
    onClose: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        BottomSheetHeader(title = content.title, onClose = onClose)
        KufarBackgroundSpacer(height = 16.dp)
        ZalrezoTextNew(
            content.body,
            style = KufarTheme.typography.body.emphasized(),
            color = KufarTheme.colors.text.neutral.primary
        )
        KufarBackgroundSpacer(height = 16.dp)

        // The fill button keeps its default colors, which marks it as the main action. Only the
        // cancel button below overrides its colors with the outline style.
        ZalrezoButtonNewWithText(
            text = content.fillButtonText,
            onClick = {
                onFillData()
            }
        )

        KufarBackgroundSpacer(height = 8.dp)

        ZalrezoButtonNewWithText(
            text = content.cancelButtonText,
            colors = zalrezoOutlineGreenButtonColors(),
            onClick = {
                onClose()
            }
        )
    }
}
