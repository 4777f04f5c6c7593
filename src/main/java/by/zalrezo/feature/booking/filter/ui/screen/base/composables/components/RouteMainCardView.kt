/*
 * A composable card for picking where to go: a title, an address field and, when given, a wrapping
 * row of popular-city chips. It keeps no selection of its own; the caller's selectedAddress is
 * copied into the field's text state, and each user choice leaves through handleAction as a
 * FilterAction. Focusing the field asks for a search, the trailing icon clears, and a chip picks a
 * city by id. The clear icon shows only while a non-empty address has come in from the caller.
 */
package by.zalrezo.feature.booking.filter.ui.screen.base.composables.components

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.inputs.ZalrezoTextInputNewRaw
import androidx.compose.foundation.layout.FlowRow
import app.chips.base.ZalrezoChip
import app.icons.basic.SearchIcon
import filledicons.Remove
import icons.BasicIcons
import icons.ZalrezoIcon
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.resources.R
import booking.filter.state.FilterAction
import booking.filter.state.PopularCity
import icons.ZalrezoIcons
import kotlinx.coroutines.flow.collectLatest
import textinput.TextInputOptions
import textinput.kufarTextInputColors
import app.theme.tokens.ZalrezoTheme

@Composable
internal fun RouteMainCardView(
    popularCities: List<PopularCity>,
    selectedAddress: String? = null,
    handleAction: (FilterAction) -> Unit
) {
    // The initial text is used only on first composition; the state is remembered afterwards, so
    // later changes to selectedAddress reach the field only through the effect below.
    val addressState = rememberTextFieldState(selectedAddress.orEmpty())
    // Starts hidden even when an address is given; the keyed effect sets it on its first run.
    var endIconVisible by remember { mutableStateOf(false) }

    // Reruns whenever selectedAddress changes; for example, null gives empty text and hides the
    // icon, while "Minsk" fills the field with the cursor at the end and shows the icon.
    LaunchedEffect(selectedAddress) {
        addressState.setTextAndPlaceCursorAtEnd(selectedAddress.orEmpty())
        endIconVisible = !selectedAddress.isNullOrEmpty()
    }

    // Remembered so the field and the collector share one source; a new instance on each
    // recomposition would restart the collection and lose focus events.
    val interactionSource = remember { MutableInteractionSource() }
    // Opens the address search as soon as the field gets focus
    LaunchedEffect(interactionSource) {
        // Unfocus and other interactions are ignored, so each new focus sends one more
        // SearchAddress.
        interactionSource.interactions.collectLatest { interaction ->
            if (interaction is FocusInteraction.Focus) {
                handleAction(FilterAction.SearchAddress)
            }
        }
    }

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        ZalrezoTextNew(
            text = stringResource(R.string.booking_base_filters_where_title),
            style = ZalrezoTheme.typography.title
        )
        // A clear click empties the field locally and then reports ClearAddress; endIconVisible is
        // not reset here, so the icon goes away only once the caller passes a different
        // selectedAddress.
        ZalrezoTextInputNewRaw(
            state = addressState,
            modifier = Modifier.padding(top = 12.dp),
            options = TextInputOptions.Default(placeholder = stringResource(R.string.booking_base_filters_address_search_promt)),
            leadingIcon = ZalrezoIcon(BasicIcons.SearchIcon),
            trailingIcon = if (endIconVisible) ZalrezoIcon(ZalrezoIcons.Filled.Remove) else null,
            onTrailingIconClick = {
                addressState.setTextAndPlaceCursorAtEnd("")
                handleAction(FilterAction.ClearAddress)
            },
            interactionSource = interactionSource,
            colors = kufarTextInputColors().copy(
                backgroundColor = ZalrezoTheme.colors.background.neutral.secondary,
                hintColor = ZalrezoTheme.colors.text.neutral.tertiary,
            )
        )
        // With an empty list, no chip row and no extra top padding are drawn.
        if (popularCities.isNotEmpty()) {
            // The popular routes: one chip per city; picking one selects it as the place.
            FlowRow(
                modifier = Modifier.padding(top = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each chip sends the city's id rather than its name.
                popularCities.forEach { city ->
                    ZalrezoChip(
                        text = city.name,
                        onClick = { handleAction(FilterAction.SelectPopularCity(city.id)) },
                    )
                }
            }
        }
    }
}
