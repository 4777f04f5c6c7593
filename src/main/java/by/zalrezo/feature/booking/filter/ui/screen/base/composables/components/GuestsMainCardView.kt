/*
 * Renders a titled card of guest-group steppers and turns each stepper tap into a FilterAction for
 * the caller. The counts shown come only from list. A tap sends UpdateGuests with the current
 * count plus or minus one, and the card changes only when the caller passes in a new list.
 */
package by.zalrezo.feature.booking.filter.ui.screen.base.composables.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import booking.filter.state.FilterAction
import app.booking3.GuestGroup
import by.zalrezo.resources.R
import card.AppCardColumn as KufarCardColumn
import app.booking3.BookingFilterAction
import by.zalrezo.feature.booking.filter.ui.screen.guests.compose.components.GuestsView
import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * Each tap is matched to a group in list by id. If no group has that id, nothing is sent, and
 * other BookingFilterAction types are ignored. For example, incrementing a group whose count is 2
 * sends UpdateGuests(id, 3).
 */
@Composable
internal fun GuestMainCardView(list: List<GuestGroup>, handleAction: (action: FilterAction) -> Unit) {
    // Children are spaced 12 dp apart, with no padding around the card's content.
    KufarCardColumn(
        backgroundColor = KufarTheme.colors.background.surface.primary,
        contentPadding = PaddingValues(0.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ZalrezoTextNew(
            text = stringResource(id = R.string.booking_base_filters_guests),
            style = KufarTheme.typography.title
        )
        // The rows are the guest picker's rows; a step is reported as UpdateGuests with the
        // group id and the new count.
        GuestsView(values = list) { action ->
            when (action) {
                is BookingFilterAction.IncrementRangeGuests -> list.find { it.id == action.id }
                    ?.let { handleAction(FilterAction.UpdateGuests(it.id, it.count + 1)) }
                is BookingFilterAction.DecrementRangeGuests -> list.find { it.id == action.id }
                    ?.let { handleAction(FilterAction.UpdateGuests(it.id, it.count - 1)) }
                else -> Unit
            }
        }
    }
}
