/*
 * Renders the body of the booking verification bottom sheet: a closable title, a body-styled
 * description, a primary button that starts verification and an outlined button with a question
 * icon that explains how to do it. Like the blocked sheet, it holds no state. Each of its three
 * controls maps to exactly one MyAdsBottomSheetAction passed to onActionClick.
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
import ui.typography.toTextStyle
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as ThemeText
import by.zalrezo.newdesign.myads.ui.promote.domain.MyAdsBottomSheetAction
import by.zalrezo.resources.R
import icons.IconHolderB
import icons.ZalrezoIcon
import icons4.Question
import button.zalrezoOutlineBlackButtonColors
import promote.BottomSheetTitle

@Composable
fun BookingVerificationView(
    onActionClick: (MyAdsBottomSheetAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This uses the same padding as the blocked sheet: 16 dp at the sides and bottom and 8 dp on
    // top, so the two sheets line up when shown in the same container.
    Column(modifier = modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)) {
        BottomSheetTitle(
            title = stringResource(id = R.string.myads_booking_verification),
            showCloseIcon = true,
            onCloseIconClicked = {
                dispatchCloseClicked(onActionClick)
            },
        )

        // This description uses ThemeText with body style, where the blocked sheet uses
        // ZalrezoTextNew with caption style.
        ThemeText(
            text = stringResource(R.string.myads_booking_verification_description),
            modifier = Modifier.fillMaxWidth(),
            style = KufarTheme.typography.body,
        )

        KufarBackgroundSpacer(height = 16.dp)

        // The primary button emits OnBookingVerificationStartClicked. Starting the actual flow is
        // up to the handler.
        ZalrezoButtonNewWithText(text = stringResource(R.string.myads_booking_verificate), onClick = {
            dispatchStartVerificationClicked(onActionClick)
        })

        // 8 dp separates the two buttons, which is tighter than the 16 dp between the description
        // and the first button.
        KufarBackgroundSpacer(height = 8.dp)

        // This button alone is given fillMaxWidth, and its outline colours and leading question
        // icon set it apart as the secondary action.
        ZalrezoButtonNewWithText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.myads_booking_verification_how_to),
            colors = zalrezoOutlineBlackButtonColors(),
            startIcon = ZalrezoIcon(IconHolderB.Twotone.Question),
            onClick = {
                dispatchVerificationInfoClicked(onActionClick)
            }
        )

        // The column's 16 dp bottom padding plus this spacer leaves 48 dp under the last button.
        KufarBackgroundSpacer(height = 32.dp)
    }
}

private fun dispatchCloseClicked(onActionClick: (MyAdsBottomSheetAction) -> Unit) {
    onActionClick(MyAdsBottomSheetAction.CloseMyAdsBottomSheet)
}

private fun dispatchStartVerificationClicked(onActionClick: (MyAdsBottomSheetAction) -> Unit) {
    onActionClick(MyAdsBottomSheetAction.OnBookingVerificationStartClicked)
}

/**
 * The help button sends its own action, so the handler can tell it apart from the start button.
 */
private fun dispatchVerificationInfoClicked(onActionClick: (MyAdsBottomSheetAction) -> Unit) {
    onActionClick(MyAdsBottomSheetAction.OnBookingVerificationInfoClicked)
}
