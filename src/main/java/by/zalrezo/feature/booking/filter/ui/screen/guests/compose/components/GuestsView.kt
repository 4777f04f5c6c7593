package by.zalrezo.feature.booking.filter.ui.screen.guests.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking3.BookingFilterAction
import app.booking3.GuestGroup
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.resources.R
import app.chips.base.ZalrezoChip
import rangeitem.KufarRangeItemView
import s1.u_2
import app.theme.tokens.ZalrezoTheme as KufarTheme
import typography.toKufarStyle

/**
 * Renders one counter row per guest group, followed by that group's child-age chips; every change
 * is sent out as an action rather than applied locally.
 */
@Composable
fun GuestsView(
    values: List<GuestGroup>,
    sendIntent: (BookingFilterAction) -> Unit
) {
    Column {
        ZalrezoTextNew(
            text = stringResource(R.string.filter_re_guests),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp),
            color = KufarTheme.colors.text.primary.enabled,
            style = toKufarStyle(KufarTheme.typography.headline),
            overflow = u_2.b()
        )

        values.forEach { range ->
            Column {
                KufarRangeItemView(
                    name = stringResource(range.titleRes),
                    value = range.count.toString(),
                    isPlusActive = range.canIncrease && range.isEnabled,
                    isMinusActive = range.canDecrease && range.isEnabled,
                    isRangeEnabled = range.isEnabled,
                    namePrefix = range.subtitleRes?.let { stringResource(it) },
                    onPlusClick = { sendIntent(BookingFilterAction.IncrementRangeGuests(range.id)) },
                    onMinusClick = { sendIntent(BookingFilterAction.DecrementRangeGuests(range.id)) },
                    isRemoveEnabled = range.isRemovable,
                )

                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.f(),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // Each child becomes one always-selected chip, and tapping it or its remove
                    // icon sends the same RemoveChips action for that child's id.
                    range.children.forEach { child ->
                        ZalrezoChip(
                            text = if (child.value == 0) {
                                stringResource(R.string.booking_children_age_zero)
                            } else {
                                // The age is passed twice: once as the plural quantity and once as
                                // the format argument, so 3 picks the matching plural form and
                                // fills in "3".
                                pluralStringResource(R.plurals.booking_children_age, child.value, child.value)
                            },
                            selected = true,
                            closeable = true,
                            onClose = { sendIntent(BookingFilterAction.RemoveChips(child.id)) },
                            onClick = { sendIntent(BookingFilterAction.RemoveChips(child.id)) }
                        )
                        // Adds 4 dp after every chip, the last one included.
                        Spacer(modifier = Modifier.width(4.dp))
                    }
                }
            }
        }
    }
}
