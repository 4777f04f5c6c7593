/*
 * Renders a wrapped row of small pill labels for a booking listing: an optional super-host label,
 * an optional checked label, then one guest-choice label per list entry. BookingLabels decides
 * which labels appear and in what order, and BookingLabel draws each one as a card holding a 24dp
 * icon, a 2dp gap and body text.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.icons.basic.Check

import by.zalrezo.compose.ui.theme.widgets.ZalrezoCard
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R

import app.icons.SuperHostIcon

import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer

import icons.IconDefaults
import icons.BasicIcons
import icons.SecondaryIconHolder

import app.theme2.ZalrezoColor

import app.theme.tokens.ZalrezoTheme as KufarTheme

import twotoneicons.Like

/**
 * Labels are emitted in a fixed order, and FlowRow wraps them onto new lines with 8dp gaps both
 * ways; with both flags false and an empty guestChoices list the row still renders, holding only
 * its padding.
 */
@Composable
fun BookingLabels(isSuperHost: Boolean, isChecked: Boolean, guestChoices: List<Int>) {
    FlowRow(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (isSuperHost) {
            // Super host icon keeps its own colors, so the default tint is used
            BookingLabel(
                icon = IconDefaults.SuperHostIcon,
                backgroundColor = KufarTheme.colors.background.accentSubtle.blue.light,
                text = stringResource(R.string.booking_super_host_label),
            )
        }

        // Unlike the super host label, this one passes an explicit green tint so the plain check
        // glyph matches its green background.
        if (isChecked) {
            BookingLabel(
                icon = BasicIcons.Check,
                iconTint = KufarTheme.colors.icon.accent.green.base,
                backgroundColor = KufarTheme.colors.background.accentSubtle.green.light,
                text = stringResource(R.string.booking_checked_label),
            )
        }

        // Each entry is formatted into the string resource, so duplicates yield duplicate labels;
        // for example guestChoices = [3, 3] shows two identical labels after any flag labels.
        guestChoices.forEach {
            BookingLabel(
                icon = SecondaryIconHolder.Twotone.Like,
                iconTint = KufarTheme.colors.icon.accent.green.base,
                backgroundColor = KufarTheme.colors.background.accentSubtle.green.light,
                text = stringResource(R.string.booking_guest_choice_label, it),
            )
        }
    }
}

/**
 * Callers that omit iconTint pass Color.Unspecified through to ZalrezoImage; the card padding is
 * 2dp wider on the end side than on the start, top and bottom.
 */
@Composable
private fun BookingLabel(
    icon: ImageVector,
    iconTint: Color = Color.Unspecified,
    backgroundColor: Color,
    text: String,
) {
    ZalrezoCard(
        backgroundColor = backgroundColor,
        contentPadding = PaddingValues(start = 4.dp, top = 4.dp, end = 6.dp, bottom = 4.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ZalrezoImage(
                zalrezoIcon = icon,
                modifier = Modifier.size(24.dp),
                tint = iconTint,
            )
            KufarSpacer(modifier = Modifier.width(2.dp))
            zalrezoText(
                text = text,
                color = KufarTheme.colors.text.neutral.primary,
                style = KufarTheme.typography.body,
            )
        }
    }
}
