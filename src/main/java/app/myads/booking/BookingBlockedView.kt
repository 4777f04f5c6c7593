/*
 * Renders the body of a bottom sheet saying that booking is blocked: a title with a close icon, a
 * caption-styled description and one button. It keeps no state of its own. Each of the two
 * controls only reports a MyAdsBottomSheetAction through onActionClick, and the caller decides
 * what happens next.
 */
package app.myads.booking

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as KufarTheme
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import ui.typography.toTextStyle
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.newdesign.myads.ui.promote.domain.MyAdsBottomSheetAction
import by.zalrezo.resources.R
import promote.BottomSheetTitle

@Composable
fun BookingBlockedView(
    onActionClick: (MyAdsBottomSheetAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so this width and padding are applied after
    // anything the caller has set.
    Column(modifier = modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)) {
        // The close icon only sends CloseMyAdsBottomSheet. Hiding the sheet is left to whoever
        // handles the action.
        BottomSheetTitle(
            title = stringResource(id = R.string.myads_action_booking_blocked_title_popup),
            showCloseIcon = true,
            onCloseIconClicked = {
                dispatchCloseClicked(onActionClick)
            },
        )

        ZalrezoTextNew(
            text = stringResource(R.string.myads_action_booking_blocked_description_popup),
            modifier = Modifier.fillMaxWidth(),
            style = KufarTheme.typography.caption,
        )

        KufarBackgroundSpacer(height = 16.dp)

        ZalrezoButtonNewWithText(text = stringResource(R.string.myads_action_booking_settings), onClick = {
            dispatchBookingSettingsClicked(onActionClick)
        })

        // Together with the column's 16 dp bottom padding, this leaves 48 dp below the button.
        KufarBackgroundSpacer(height = 32.dp)
    }
}

/**
 * The verification sheet has a helper with the same name, but each one is private to its own file,
 * so they do not clash.
 */
private fun dispatchCloseClicked(onActionClick: (MyAdsBottomSheetAction) -> Unit) {
    onActionClick(MyAdsBottomSheetAction.CloseMyAdsBottomSheet)
}

private fun dispatchBookingSettingsClicked(onActionClick: (MyAdsBottomSheetAction) -> Unit) {
    onActionClick(MyAdsBottomSheetAction.BookingSettings)
}
