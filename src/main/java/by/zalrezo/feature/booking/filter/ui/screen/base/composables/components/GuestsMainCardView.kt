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
import by.zalrezo.compose.designsystem.modifiers.symmetricPadding
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import booking.filter.state.FilterAction
import app.booking3.GuestGroup
import by.zalrezo.resources.R
import card.AppCardColumn as KufarCardColumn
import rangeitem.KufarRangeItemViewExtended
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.toTextStyle

/**
 * Lists one counter row per guest group; each change is reported as UpdateGuests carrying the
 * group id and the new count.
 */
@Composable
fun GuestMainCardView(list: List<GuestGroup>, handleAction: (action: FilterAction) -> Unit) {
    KufarCardColumn(
        backgroundColor = KufarTheme.colors.background.surface.primary,
        contentPadding = PaddingValues(0.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ZalrezoTextNew(
            text = stringResource(id = R.string.booking_base_filters_guests),
            style = KufarTheme.typography.title.toTextStyle()
        )
        // A LazyColumn inside the card column needs a bounded height from its parent, or layout
        // fails in a vertically scrolling container.
        LazyColumn {
            // Items have no key, so rows are matched by position; reordering the list reuses row
            // state by index.
            items(list) { item ->
                KufarRangeItemViewExtended(
                    modifier = Modifier.symmetricPadding(16.dp),
                    title = stringResource(id = item.title),
                    subtitle = item.description?.let { stringResource(id = it) },
                    value = item.value,
                    maxValue = item.maxValue,
                    minValue = item.minValue,
                    onCountClick = {
                        handleAction(FilterAction.UpdateGuests(item.id, it))
                    }
                )
            }
        }
    }
}
