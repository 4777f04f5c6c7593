/*
 * Renders a fixed-height card for a booking's cancellation status. The item's title sits on the
 * left with a tappable terms line below it, and an illustration sits on the right. The isError
 * flag of the FreeCancellation item chooses two things: the colour shared by the terms text and
 * its chevron, and the drawable on the right. Tapping the terms line passes the item's
 * cancellationInfoItems list to onClick, and what happens next is up to the caller.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.adview.ui.data.BookingCancellationItem
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import card.AppCard as ZalrezoCard
import icons.BasicIcons
import app.icons.basic.ChevronThinRight
import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * Everything is read from data and the callback, so recomposing with a new item updates the
 * colours, the image and the click payload together.
 */
@Composable
fun FreeCancellationView(
    data: AdViewItem.FreeCancellation,
    onClick: (List<BookingCancellationItem>) -> Unit
) {
    // This colour is computed once and used for both the terms text and the chevron, so the two
    // always match. It is red when isError is true and the link colour otherwise.
    val tintColor = if (data.isError) {
        KufarTheme.colors.text.accent.red.base
    } else {
        KufarTheme.colors.text.link
    }

    // The same flag picks the right-hand image: the without-cancellation drawable for an error,
    // and the calendar drawable otherwise.
    val backgroundRes = if (data.isError) {
        R.drawable.booking_without_cancellation
    } else {
        R.drawable.booking_free_cancellation_calendar
    }

    // The height is fixed at 64dp, so the title and the terms line must fit within it. The two
    // padding calls add 16dp on top and 16dp on each side, outside the card.
    ZalrezoCard(
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp)
            .height(64.dp)
            .fillMaxWidth(),
        shape = KufarTheme.shapes.roundAll(12.dp),
        backgroundColor = KufarTheme.colors.background.surface.primary,
        contentPadding = PaddingValues(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The row fills the full width so that the weighted spacer below has room to push the
        // image to the end edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title always uses the neutral primary colour, whatever the value of isError.
                zalrezoText(
                    text = data.title,
                    style = KufarTheme.typography.body,
                    color = KufarTheme.colors.text.neutral.primary
                )

                // Only this Box is clickable, so taps on the title or the image do nothing. The
                // list is passed exactly as it is, even when it is empty.
                Box(
                    modifier = Modifier
                        .ignoreParentsPadding(4.dp)
                        .clickable(
                            enabled = true,
                            onClick = { onClick(data.cancellationInfoItems) }
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The 4dp start padding offsets the text and chevron from the left edge of the
                    // clickable Box.
                    Row(
                        modifier = Modifier
                            .padding(start = 4.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The label comes from a fixed string resource; only its colour depends on
                        // the data.
                        zalrezoText(
                            text = stringResource(R.string.traveling_free_cancellation_booking_terms),
                            style = KufarTheme.typography.body,
                            color = tintColor
                        )

                        // The chevron is 16dp and uses the same tint, so it turns red together
                        // with the text.
                        ZalrezoImage(
                            zalrezoIcon = BasicIcons.ChevronThinRight,
                            tint = tintColor,
                            modifier = Modifier
                                .size(16.dp)
                        )
                    }
                }
            }

            // The spacer's weight of 1f takes up all the width left over, which pushes the
            // illustration to the end of the card.
            Spacer(
                modifier = Modifier
                    .weight(1f)
            )

            // At 48dp, the image fits inside the card's 64dp height with the row centred
            // vertically.
            ZalrezoResourceImage(
                modifier = Modifier
                    .size(48.dp),
                res = backgroundRes
            )
        }
    }
}
