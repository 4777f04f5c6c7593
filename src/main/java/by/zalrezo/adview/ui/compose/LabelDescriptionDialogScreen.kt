/*
 * Builds the bottom-sheet content that explains a service label. It shows a header with the
 * label's image, then the label's full title, then its description, then a single confirming
 * button. ServiceLabel supplies the image and the string resource ids, which are resolved here.
 * The header action and the button both call the same onDismiss, so the caller gets one callback
 * whichever way the user leaves.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.adview.ui.data.ServiceLabel
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.bottomsheet.ZalrezoBottomSheetHeader
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.resources.R
import ui.typography.emphasized
import ui.typography.regular
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun LabelDescriptionDialogScreen(
    data: ServiceLabel,
    onDismiss: () -> Unit,
) {
    // Only the GUARANTEE label gets the green accent header; every other label falls back to the
    // secondary surface colour.
    val backgroundColor = if (data == ServiceLabel.GUARANTEE) {
        KufarTheme.colors.background.accentSubtle.green.light
    } else {
        KufarTheme.colors.background.surface.secondary
    }

    // The sheet body uses the primary surface with a shape whose bottom corners are zero, while
    // the header draws its own background colour from above.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .zalrezoBackground(
                KufarTheme.colors.background.surface.primary,
                KufarTheme.shapes.zeroBottomCorners()
            ),
    ) {
        // The header's trailing lambda is wired straight to onDismiss; the icon comes from
        // data.labelImage and is drawn at the given iconSize.
        ZalrezoBottomSheetHeader(
            paddingValues = PaddingValues(
                vertical = 9.dp,
            ),
            backgroundColor = backgroundColor,
            iconResId = data.labelImage,
            iconSize = 230f
        ) {
            onDismiss()
        }
        // The title and the description share 16dp side insets with the button, and the top gaps
        // step from 20dp after the header to 12dp between the texts.
        ZalrezoTextNew(
            text = stringResource(data.fullTitle),
            style = KufarTheme.typography.title.emphasized(),
            modifier = Modifier.padding(
                start = 16.dp,
                top = 20.dp,
                end = 16.dp
            )
        )
        ZalrezoTextNew(
            text = stringResource(data.description),
            style = KufarTheme.typography.body.regular(),
            modifier = Modifier.padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp
            )
        )
        // The button's default colours are the accent green ones, its primary look.
        ZalrezoButtonNewWithText(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 24.dp
            ),
            text = stringResource(R.string.great),
        ) {
            // Pressing the button does nothing beyond dismissing; it has no separate confirm
            // callback.
            onDismiss()
        }
    }
}
