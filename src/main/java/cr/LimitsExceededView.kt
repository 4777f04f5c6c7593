/*
 * Builds the content of a bottom sheet: a title with a close icon, a description text and one
 * button, all from string resources. It never acts on its own; both the close icon and the button
 * report through the single onActionClick callback, and the caller decides what happens next.
 */
package cr

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.newdesign.myads.ui.promote.domain.MyAdsBottomSheetAction
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import promote.BottomSheetTitle
import ui.typography.toTextStyle

@Composable
fun LimitsExceededView(onActionClick: (MyAdsBottomSheetAction) -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so full width and padding are chained after anything the
    // caller passes in.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
    ) {
        BottomSheetTitle(
            title = stringResource(R.string.myads_action_limits_exceeded_title),
            showCloseIcon = true, onCloseIconClicked = { onActionClick(MyAdsBottomSheetAction.CloseMyAdsBottomSheet) }
        )
        ZalrezoTextNew(
            text = stringResource(R.string.myads_action_limits_exceeded_description),
            modifier = Modifier.fillMaxWidth(),
            style = ZalrezoTheme.typography.body
        )
        ZalrezoBackgroundSpacer(height = 16.dp)
        ZalrezoButtonNewWithText(
            text = stringResource(R.string.myads_action_limits_exceeded_add_pack_button),
            onClick = { onActionClick(MyAdsBottomSheetAction.BuyLimits) }
        )
        // This 32dp spacer adds to the 16dp bottom padding, leaving 48dp below the button.
        ZalrezoBackgroundSpacer(height = 32.dp)
    }
}
