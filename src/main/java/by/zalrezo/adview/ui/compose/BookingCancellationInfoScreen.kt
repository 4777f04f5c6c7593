/*
 * Lays out a bottom-sheet panel from top to bottom: a header with a close action, a scrolling list
 * with one row per BookingCancellationItem, a "more terms" link row, and an OK button. Both the
 * header's close action and the OK button call dismiss, while the link row calls only
 * onTermsClick. This composable only reports clicks; the caller decides what dismissing the panel
 * or opening the terms does.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.adview.ui.data.BookingCancellationItem
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.BottomSheetHeader
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.re.ui.compose.widgets.GreenButton
import by.zalrezo.resources.R
import app.icons.basic.ChevronThinRight
import icons.BasicIcons
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.bold

@Composable
fun BookingCancellationInfoScreen(
    items: List<BookingCancellationItem>,
    onTermsClick: () -> Unit,
    dismiss: () -> Unit
) {
    // The clip comes before the background so the fill is drawn inside the rounded top corners.
    // With the order reversed, the background would be painted with square corners.
    // navigationBarsPadding comes after the background, so the fill also spreads under the
    // navigation-bar inset while the content stays above it.
    Column(
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp
                )
            )
            .zalrezoBackground(KufarTheme.colors.background.primary)
            .navigationBarsPadding()
    ) {
        BottomSheetHeader(
            modifier = Modifier.padding(16.dp),
            title = stringResource(id = R.string.traveling_free_cancellation_booking_terms_title),
            onClose = { dismiss() }
        )
        // Items are laid out by position only, with no key, so one BookingCancellationItemView is
        // created per list element in list order.
        LazyColumn {
            items(items) { item ->
                BookingCancellationItemView(item)
            }
        }
        // The padding is applied before clickable, so the outer 12dp/16dp margin does not respond
        // to taps. The Row's 4dp padding lies inside the tappable area.
        Box(modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 16.dp)
            .clickable { onTermsClick() }
        ) {
            Row(
                modifier = Modifier.padding(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ZalrezoText(
                    text = stringResource(id = R.string.traveling_free_cancellation_booking_terms_more),
                    color = KufarTheme.colors.text.link,
                    style = KufarTheme.typography.label.bold(),
                )

                ZalrezoImage(
                    zalrezoIcon = BasicIcons.ChevronThinRight,
                    modifier = Modifier.size(16.dp),
                    tint = KufarTheme.colors.icon.neutral.primary
                )
            }
        }
        // Height and full width are set before the horizontal padding, so the button keeps a 48dp
        // height and spans the width minus 16dp on each side.
        GreenButton(
            text = stringResource(id = R.string.ok),
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            onClick = dismiss
        )
        // Adds a 16dp gap between the OK button and the navigation-bar inset at the bottom of the
        // panel.
        KufarSpacer(height = 16.dp)
    }
}
