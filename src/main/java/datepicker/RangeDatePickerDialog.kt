/*
 * Builds a range date-picker dialog by filling ZalrezoDatePickerDialog with a caller-supplied
 * confirm button, a text-card dismiss button and a close icon pinned to the top-end corner. The
 * dialog's dismiss request, the dismiss card and the close icon all call the same
 * onDismissButtonClick, so the caller decides how the dialog closes. The picker itself comes in
 * through the dialogPicker slot and is drawn after the close-icon Box.
 */
package datepicker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import card.AppCard as ZalrezoCard
import app.icons.basic.CloseBold
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoClickableImage
import by.zalrezo.resources.R
import icons.IconHolderB

/**
 * The dismiss label defaults to the cancel string resource and is resolved during composition, so
 * it follows the current locale unless a caller passes its own text.
 */
@Composable
fun RangeDatePickerDialog(
    dismissButtonText: String = stringResource(R.string.cancel),
    onDismissButtonClick: () -> Unit,
    confirmButton: @Composable () -> Unit,
    dialogPicker: @Composable () -> Unit,
) {
    ZalrezoDatePickerDialog(
        onDismissRequest = onDismissButtonClick,
        confirmButton = {
            confirmButton()
        },
        dismissButton = {
            ZalrezoCard(
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                enabled = true,
                onClick = onDismissButtonClick
            ) {
                ZalrezoTextNew(
                    text = dismissButtonText,
                    color = ZalrezoTheme.colors.text.accent.green.base,
                    style = ZalrezoTheme.typography.button
                )
            }
        },
        shape = ZalrezoTheme.shapes.large,
        colors = rangeDatePickerColors(),
    ) {
        // Close button drawn above the picker content
        Box(
            Modifier
                .fillMaxWidth()
                .zIndex(10f)
                .padding(top = 6.dp, end = 12.dp),
            Alignment.TopEnd
        ) {
            // The icon tint and the dismiss text use the same green accent token, so changing one
            // without the other gives the two dismiss controls different colors.
            ZalrezoClickableImage(
                image = IconHolderB.CloseBold,
                modifier = Modifier.size(28.dp),
                tint = ZalrezoTheme.colors.text.accent.green.base,
                onClick = onDismissButtonClick
            )
        }

        // This is emitted after the Box in the same content slot. The Box's zIndex of 10 keeps the
        // close icon drawn over the picker wherever the two overlap.
        dialogPicker()
    }
}
