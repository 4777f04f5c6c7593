/*
 * Renders a promo card with an icon and one sentence built from three string resources, where only
 * the middle part can be tapped. The cashback tail is formatted first from bookingBallBack. The
 * annotated string then pushes a link annotation, styles the middle text in the link colour inside
 * it, and pops the link before the tail is appended. The callback runs through the link's
 * interaction listener, not through a click modifier on the card.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import card.AppCard as ZalrezoCard
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.compose.ui.theme.widgets.annotatedText
import by.zalrezo.resources.R
import card.AppCard as ZalrezoCard
import icons.IconDefaults
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme
import typography.toStyle
import ui.typography.withColor

/**
 * Shows the card promo sentence with a link in the middle. The link click goes to
 * onZalrezoCardLinkClick, and the cashback tail comes from bookingBallBack.
 */
@Composable
fun BookingZalrezoCardPromo(bookingBallBack: String, onZalrezoCardLinkClick: () -> Unit) {
    // A non-empty value is passed as the format argument of the end string, so "5" is inserted
    // where the resource expects it.
    val cashbackText = if (bookingBallBack.isNotEmpty()) {
        stringResource(R.string.adview_booking_zalrezo_card_promo_text_end, bookingBallBack)
    } else {
        // Without a value, drop the percent sign left in the formatted text
        stringResource(R.string.adview_booking_zalrezo_card_promo_text_end, "")
            .replace("%", "")
            .trim()
    }

    // The card sets the accent content and background colours for everything inside it, with 12dp
    // bottom padding instead of 16dp.
    ZalrezoCard(
        modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 12.dp),
        shape = KufarTheme.shapes.medium,
        contentColor = KufarTheme.colors.foreground.card.accent.color,
        backgroundColor = KufarTheme.colors.background.surface.accent,
        contentPadding = PaddingValues(8.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The icon is 24dp and aligned to the top, so it stays beside the first line when the
            // sentence wraps.
            ZalrezoImageNew(
                modifier = Modifier.size(24.dp),
                res = IconDefaults.ZalrezoCard,
            )

            // This gives 6dp of horizontal gap between the icon and the text.
            KufarBackgroundSpacer(6.dp)

            val text = buildAnnotatedString {
                append(stringResource(R.string.adview_booking_zalrezo_card_promo_text_start))
                // A plain space separates the start text from the link, and it stays outside the
                // clickable range.
                append(" ")
                // The "zalrezo_card_url" value is never opened as a link, because the interaction
                // listener replaces the default URL handling and calls onZalrezoCardLinkClick.
                pushLink(
                    LinkAnnotation.Url(
                        "zalrezo_card_url",
                        linkInteractionListener = { onZalrezoCardLinkClick() }
                    )
                )
                // This style is nested inside the link range, so only the middle text takes the
                // link colour.
                withStyle(
                    KufarTheme.typography.body.toStyle()
                        .withColor(KufarTheme.colors.text.interactive.link.color)
                        .textStyle
                        .toSpanStyle()
                ) {
                    append(stringResource(R.string.adview_booking_zalrezo_card_promo_text_middle))
                }
                // This closes the link opened by pushLink. Without it, the trailing space and the
                // cashback text would also be clickable.
                pop()
                append(" ")
                // The tail comes after the link, so it keeps the default body style set below.
                append(cashbackText)
            }

            // The base body style applies to the whole string, and the link span colour overrides
            // it only for the middle part.
            text.annotatedText(
                style = KufarTheme.typography.body.toStyle(),
            )
        }
    }
}
