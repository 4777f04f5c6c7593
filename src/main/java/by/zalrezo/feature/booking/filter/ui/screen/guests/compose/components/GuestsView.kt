/*
 * Renders the guest filter as a headline followed by one counter row and one wrapping row of
 * child-age chips per guest group. The composable holds no state: every tap becomes a
 * BookingFilterAction handed to sendIntent, so counts and chips change only when the caller passes
 * new values. A plus or minus step is offered only when the group itself is enabled and its own
 * flag allows that step.
 */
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import by.zalrezo.compose.ui.theme.widgets.ZalrezoIconButton
import icons.IconHolderB
import icons.Add
import vectors.Minus
import ui.typography.regular
import app.theme.tokens.ZalrezoTheme as KufarTheme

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
            color = KufarTheme.colors.text.neutral.primary,
            style = KufarTheme.typography.headline,
            overflow = TextOverflow.Ellipsis
        )

        // Each group gets its own Column so its chips stay directly under its counter row. The
        // increment and decrement actions capture this group's id.
        values.forEach { range ->
            Column {
                // The step flags are combined with isEnabled, so a disabled group greys out both
                // buttons even when plusEnabled or minusEnabled is true.
                GuestCounterRow(
                    title = stringResource(range.titleRes),
                    subtitle = range.descriptionRes?.let { stringResource(it) },
                    count = range.count,
                    isEnabled = range.isEnabled,
                    canIncrease = range.plusEnabled && range.isEnabled,
                    canDecrease = range.minusEnabled && range.isEnabled,
                    onIncrease = { sendIntent(BookingFilterAction.IncrementRangeGuests(range.id)) },
                    onDecrease = { sendIntent(BookingFilterAction.DecrementRangeGuests(range.id)) },
                )

                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // There is one chip per child-age entry. Closing the chip and tapping its body
                    // send the same RemoveChips action with the child's id, so a tap anywhere on a
                    // chip removes that child.
                    range.childrenAge.forEach { child ->
                        ZalrezoChip(
                            text = if (child.value == 0) {
                                stringResource(R.string.booking_children_age_zero)
                            } else {
                                // The quantity picks the plural form and is also formatted into
                                // the text. For example, a value of 3 selects the form for 3 and
                                // inserts 3.
                                pluralStringResource(R.plurals.booking_children_age, child.value, child.value)
                            },
                            selected = true,
                            closeable = true,
                            onClose = { sendIntent(BookingFilterAction.RemoveChips(child.id)) },
                            onClick = { sendIntent(BookingFilterAction.RemoveChips(child.id)) }
                        )
                        // This adds a horizontal gap after every chip, the last one included. Gaps
                        // between wrapped lines come from the 4.dp verticalArrangement.
                        Spacer(modifier = Modifier.width(4.dp))
                    }
                }
            }
        }
    }
}

/**
 * One guest group's row: its title and age range, then minus, the count and plus. A step the
 * group does not allow leaves its button dimmed and inert.
 */
@Composable
private fun GuestCounterRow(
    title: String,
    subtitle: String?,
    count: Int,
    isEnabled: Boolean,
    canIncrease: Boolean,
    canDecrease: Boolean,
    onIncrease: () -> Unit,
    onDecrease: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the title column take all leftover width, which pushes minus, count and
        // plus to the right edge.
        Column(modifier = Modifier.weight(1f)) {
            ZalrezoTextNew(
                text = title,
                color = if (isEnabled) KufarTheme.colors.text.neutral.primary else KufarTheme.colors.text.neutral.disabled,
            )
            // The age-range line appears only when the group has a descriptionRes.
            subtitle?.let {
                ZalrezoTextNew(
                    text = it,
                    color = KufarTheme.colors.text.neutral.secondary,
                    style = KufarTheme.typography.caption.regular(),
                )
            }
        }
        ZalrezoIconButton(
            icon = IconHolderB.Minus,
            tint = if (canDecrease) KufarTheme.colors.icon.neutral.primary else KufarTheme.colors.icon.neutral.disabled,
            onClick = { if (canDecrease) onDecrease() },
        )
        // The count is shown as a plain number between the two buttons.
        ZalrezoTextNew(text = count.toString())
        ZalrezoIconButton(
            icon = IconHolderB.Add,
            tint = if (canIncrease) KufarTheme.colors.icon.neutral.primary else KufarTheme.colors.icon.neutral.disabled,
            onClick = { if (canIncrease) onIncrease() },
        )
    }
}
