/*
 * Renders an advert's publication period as a caption, a two-part progress bar and a row with the
 * start and end dates. The public composable shows nothing unless all four period values are
 * non-null. It then works out the share of the period still left and picks the bar colours from
 * that share. Header, ColorLine and DateLine take these values in that order, stacked in a
 * full-width column.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import androidx.compose.ui.res.pluralStringResource
import icons.VasIcons
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import app.theme.tokens.ZalrezoTheme
import ui.typography.emphasized
import ui.typography.regular
import app.icons4.Bump

@Composable
fun ZalrezoAdvertDaysRemaining(
    daysLeft: Int?,
    daysPassed: Int?,
    isActive: Boolean,
    publicationDate: String?,
    expiredDate: String?,
    modifier: Modifier = Modifier,
    showBump: Boolean = false,
) {
    // If any of the four values is null, nothing is emitted at all, so the modifier takes up no
    // space either.
    if (daysLeft != null && daysPassed != null && publicationDate != null && expiredDate != null) {
        Column(
            modifier = modifier.fillMaxWidth()
        ) {
            Header(
                isActive = isActive,
                days = daysLeft
            )
            // Share of the whole period that is still left
            val percentage = 1 - daysPassed.toFloat() / (daysLeft + daysPassed)
            // For example, with 10 days passed and 30 left the share is 1 - 10/40 = 0.75, which
            // gives green. A share of 0.25 or less but above 0.12 gives orange, and anything lower
            // gives red. An inactive advert is always red. If both counts are zero, 0f/0 gives
            // NaN, every comparison fails and the red branch is taken.
            val activeRemainingColor = when {
                !isActive -> ZalrezoTheme.colors.background.accentSubtle.red.light
                percentage > 0.25f -> ZalrezoTheme.colors.background.accentSubtle.green.light
                percentage > 0.12f -> ZalrezoTheme.colors.background.accentSubtle.orange.light
                else -> ZalrezoTheme.colors.background.accentSubtle.red.light
            }
            // Uses the same thresholds as the subtle tones above, but picks the stronger base
            // accent for the other segment.
            val activePastColor = when {
                !isActive -> ZalrezoTheme.colors.background.accent.red.base
                percentage > 0.25f -> ZalrezoTheme.colors.background.accent.green.base
                percentage > 0.12f -> ZalrezoTheme.colors.background.accent.orange.base
                else -> ZalrezoTheme.colors.background.accent.red.base
            }
            // The days-passed part comes first in the row and gets the subtle tone. The days-left
            // part gets the base tone.
            ColorLine(
                firstPart = daysPassed,
                firstColor = activeRemainingColor,
                secondColor = activePastColor,
                secondPart = daysLeft,
                isActive = isActive
            )
            DateLine(
                publicationDate = publicationDate,
                expiredDate = expiredDate,
                showBump = showBump
            )
        }
    }
}

@Composable
private fun Header(isActive: Boolean, days: Int) {
    // An inactive advert, or an active one with a negative day count, shows the disabled label.
    // Otherwise the count picks the plural form and is also the format argument.
    ZalrezoText(
        text =
        if (isActive && days >= 0) {
            pluralStringResource(
                by.zalrezo.resources.R.plurals.days,
                days,
                days
            )
        } else {
            stringResource(id = by.zalrezo.resources.R.string.disabled)
        },
        style = ZalrezoTheme.typography.caption
            .emphasized(),
        color =
        if (isActive) {
            ZalrezoTheme.colors.text.neutral.primary
        } else {
            ZalrezoTheme.colors.text.neutral.disabled
        }
    )
}

@Composable
private fun ColorLine(
    firstPart: Int,
    firstColor: Color,
    secondColor: Color,
    secondPart: Int,
    isActive: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp)
            .height(2.dp)
            .clip(shape = RoundedCornerShape(8.dp))
    ) {
        // Widths follow the weights: 10 passed and 30 left gives a 1:3 split. Parts of zero or
        // less are skipped because Compose rejects a weight that is not positive.
        if (firstPart > 0) {
            Box(
                modifier = Modifier
                    .weight(firstPart.toFloat())
                    .height(2.dp)
                    .zalrezoBackground(color = firstColor)
            )
        }

        // When the advert is inactive the days-left part is dropped, so the passed part alone
        // fills the whole width.
        if (secondPart > 0 && isActive) {
            Box(
                modifier = Modifier
                    .weight(secondPart.toFloat())
                    .height(2.dp)
                    .zalrezoBackground(color = secondColor)
            )
        }
    }
}

@Composable
private fun DateLine(
    publicationDate: String,
    expiredDate: String,
    showBump: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ZalrezoText(
            text = publicationDate,
            style = ZalrezoTheme.typography.caption.regular(),
            color = ZalrezoTheme.colors.text.neutral.secondary
        )
        // The bump icon sits right after the publication date, not next to the expiry date.
        if (showBump) {
            ZalrezoImage(
                zalrezoIcon = VasIcons.Bump,
                tint = ZalrezoTheme.colors.icon.accent.violet.base,
                modifier = Modifier
                    .padding(start = 2.dp)
                    .size(16.dp)
            )
        }
        // The weighted spacer takes all leftover width, which pushes the expiry date to the right
        // edge.
        KufarSpacer(modifier = Modifier.weight(1f))
        ZalrezoText(
            text = expiredDate,
            style = ZalrezoTheme.typography.caption.regular(),
            color = ZalrezoTheme.colors.text.neutral.secondary
        )
    }
}
