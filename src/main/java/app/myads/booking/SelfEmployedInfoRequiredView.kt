/*
 * Renders a bottom-sheet body asking a self-employed user to confirm or re-verify their status. A
 * flag picks the text pair, a title and body text are stacked in a padded surface column, and a
 * single button reports an action to the caller. The composable holds no state of its own, and
 * whoever handles onActionClick decides what happens after the tap.
 */
package app.myads.booking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.newdesign.myads.ui.promote.domain.MyAdsBottomSheetAction
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import app.theme.tokens.ZalrezoTheme
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import promote.BottomSheetTitle

@Composable
fun SelfemployedView(
    isRetry: Boolean,
    onActionClick: (MyAdsBottomSheetAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // isRetry chooses the title and the description together, so both texts always come from the
    // same pair: retry-and-prolong wording when true, confirm-status wording when false.
    val title = if (isRetry) {
        stringResource(R.string.myads_selfemployed_retry_verification_title_prolong)
    } else {
        stringResource(R.string.myads_selfemployed_confirm_status_title)
    }
    val description = if (isRetry) {
        stringResource(R.string.myads_selfemployed_retry_verification_description_prolong)
    } else {
        stringResource(R.string.myads_selfemployed_confirm_status_description)
    }

    // The caller's modifier is applied first, so anything it adds sits outside the full width,
    // background and padding set here.
    Column(
        modifier = modifier
            .fillMaxWidth()
            // only the top corners are overridden, the bottom ones keep the theme's shape
            .zalrezoBackground(ZalrezoTheme.colors.background.surface.primary, shape = ZalrezoTheme.shapes.roundCorners(12.dp, 12.dp))
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The close icon is hidden, so the required close callback is left empty and the sheet
        // shows no dismiss control of its own.
        BottomSheetTitle(
            title = title,
            showCloseIcon = false,
            onCloseIconClicked = {
                // no actions
            },
        )

        ZalrezoTextNew(
            text = description,
            modifier = Modifier.fillMaxWidth(),
            style = ZalrezoTheme.typography.body,
        )
        ZalrezoBackgroundSpacer(height = 16.dp)
        // Tapping emits OpenSelfemployedProfileInfo through onActionClick, and it is the only
        // action this view produces.
        ZalrezoButtonNewWithText(
            text = stringResource(R.string.myads_selfemployed_update_status),
            onClick = {
                onActionClick(MyAdsBottomSheetAction.OpenSelfemployedProfileInfo)
            },
        )
        // Together with the column's 16.dp bottom padding, this leaves 48.dp of space below the
        // button.
        ZalrezoBackgroundSpacer(height = 32.dp)
    }
}
