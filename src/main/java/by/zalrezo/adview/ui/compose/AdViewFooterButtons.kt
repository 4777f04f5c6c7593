/*
 * Lays out the ad view's footer actions in one row with 12 dp gaps: an optional booking button
 * first, then call and write buttons. Each button appears only when its show flag is set, and the
 * booking button also needs a non-null title. The call and write buttons each take weight 1, so
 * when both show they split the width left after the booking button equally. Every click is passed
 * on to the caller's lambdas; this function keeps no state.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.zalrezoOutlineBlackButtonColors

@Composable
internal fun AdViewFooterButtons(
    modifier: Modifier,
    bookingTitle: String?,
    showBooking: Boolean,
    showWrite: Boolean,
    showCall: Boolean,
    callEnabled: Boolean,
    bookingEnabled: Boolean,
    favoriteEnabled: Boolean,
    isFavorite: Boolean,
    bookingSubtitle: String?,
    onCallClick: () -> Unit,
    onChatClick: () -> Unit,
    onBookingClick: () -> Unit,
    onBookingEditDatesClick: () -> Unit,
    onFavoriteClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The title is passed on as a non-null price, so showBooking set to true with a null
        // bookingTitle still hides the booking button.
        if (showBooking && bookingTitle != null) {
            // bookingEnabled does not disable this button; it only gates the main click inside the
            // lambda. When it is false the button still shows, and taps do nothing. The favorite
            // and edit-dates clicks are never gated by it.
            AdViewBookingFooterButton(
                price = bookingTitle,
                datesText = bookingSubtitle,
                isFavorite = isFavorite,
                showFavoriteIcon = favoriteEnabled,
                onFavoriteClick = onFavoriteClick,
                onClick = { if (bookingEnabled) onBookingClick() },
                onClickEditDates = onBookingEditDatesClick,
            )
        }
        if (showCall) {
            // Only this button gets an enabled flag and the outline black colors; callEnabled set
            // to false keeps it visible but disabled.
            ZalrezoButtonNewWithText(
                modifier = Modifier
                    .weight(1F)
                    .testTag("AdViewActionCall"),
                text = stringResource(by.zalrezo.resources.R.string.adview_action_call),
                colors = zalrezoOutlineBlackButtonColors(),
                enabled = callEnabled,
                onClick = onCallClick,
            )
        }
        if (showWrite) {
            // No enabled flag or colors are passed here, so showWrite is the only thing this
            // function uses to control the write button.
            ZalrezoButtonNewWithText(
                modifier = Modifier
                    .weight(1F)
                    .testTag("AdViewActionWrite"),
                text = stringResource(by.zalrezo.resources.R.string.adview_action_write),
                onClick = onChatClick,
            )
        }
    }
}
