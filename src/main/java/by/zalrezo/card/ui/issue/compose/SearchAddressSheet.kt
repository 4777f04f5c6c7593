/*
 * Renders a bottom sheet for searching and picking an address: a header with a close icon, a
 * search field, and a lazy list of address options. Everything shown comes from the SearchAddress
 * state passed in, and every user action leaves as a UiEvent through sendUiEvent. The sheet keeps
 * no data of its own beyond remembered interaction sources and click lambdas. Typing sends a
 * TextChangeEvent, choosing an option sends SelectFieldChanged and then ModalBottomSheetClose, and
 * the close icon sends only ModalBottomSheetClose.
 */
package by.zalrezo.card.ui.issue.compose

import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import compose.widgets.dividers.ZalrezoDivider as ZalrezoDividerWithModifier
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoTextInputSimple
import by.zalrezo.compose.ui.theme.widgets.zalrezoTextInputColors
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme
import androidx.compose.ui.graphics.Color
import icons.IconHolderB
import events.ModalBottomSheetClose
import events.SelectFieldChanged
import events.TextChangeEvent
import events.UiEvent
import compose.radiobutton.ZalrezoRadioButton
import app.icons.basic.CloseThin
import app.icons.basic.SearchIcon
import icons.BasicIcons
import ui.typography.toTitleStyle

/**
 * The field and the list only change after the caller handles the events and recomposes this sheet
 * with a new searchAddress, because the sheet never writes state itself.
 */
@Composable
fun SearchAddressSheet(
    searchAddress: ZalrezoCardIssueScreenUiState.ModalBottomSheet.SearchAddress,
    sendUiEvent: (UiEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The header is 56dp tall with 16dp padding. The title's weight of 1f takes all the
        // remaining width, which pushes the close icon to the end of the row.
        Row(
            modifier = Modifier
                .height(56.dp)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ZalrezoText(
                text = searchAddress.title,
                modifier = Modifier.weight(1f),
                color = ZalrezoTheme.colors.text.neutral.primary,
                textStyle = ZalrezoTheme.typography.title.toTitleStyle(),
            )
            // The close icon uses an unbounded ripple with its own interaction source. The source
            // is remembered so the same instance survives recompositions.
            ZalrezoImage(
                zalrezoIcon = IconHolderB.CloseThin,
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                ) { sendUiEvent(ModalBottomSheetClose) },
                tint = ZalrezoTheme.colors.text.neutral.primary,
            )
        }
        ZalrezoBackgroundSpacer(height = 16.dp)
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ZalrezoImage(
                zalrezoIcon = BasicIcons.SearchIcon,
                tint = ZalrezoTheme.colors.text.neutral.secondary,
            )
            ZalrezoBackgroundSpacer(width = 16.dp)
            // The typed text is not stored here. Each change sends a copy of query with only its
            // value replaced, so the query's other properties carry over unchanged.
            ZalrezoTextInputSimple(
                value = searchAddress.query.value,
                modifier = Modifier.fillMaxWidth(),
                placeholder = stringResource(R.string.bottom_sheet_search),
                onValueChange = { txt ->
                    sendUiEvent(
                        TextChangeEvent(
                            searchAddress.query.copy(value = txt)
                        )
                    )
                },
                // Indicator lines are hidden so the field blends into the search row
                colors = zalrezoTextInputColors(
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent,
                ),
            )
        }
        // The LazyColumn composes only the visible option rows. Passing this@LazyColumn lets the
        // helper below add its items to this scope.
        LazyColumn {
            searchResultsList(
                address = searchAddress,
                sendUiEvent = sendUiEvent,
                lazyColumn = this@LazyColumn
            )
        }
    }
}

/**
 * Adds one lazy item per address option to the given scope. Items are keyed by option id so each
 * row keeps its identity when the list changes. These ids must be unique within the list, because
 * LazyColumn rejects duplicate keys.
 */
private fun searchResultsList(
    address: ZalrezoCardIssueScreenUiState.ModalBottomSheet.SearchAddress,
    sendUiEvent: (UiEvent) -> Unit,
    lazyColumn: LazyListScope
) {
    val addressOptions = address.addressOptions
    lazyColumn.items(
        count = addressOptions.size,
        key = { addressOptions[it].id },
    ) { index ->
        val item = addressOptions[index]

        // The lambda is remembered per item and rebuilt whenever sendUiEvent or address changes.
        // This keeps it from sending a copy of an outdated selectField. Selecting an option sets
        // the field's value to the option's title and its selectedValue to the option itself.
        val onOptionClick = remember(sendUiEvent, address) {
            { option: ZalrezoCardIssueScreenUiState.ModalBottomSheet.SearchAddress.AddressOption ->
                sendUiEvent(
                    SelectFieldChanged(
                        address.selectField.copy(
                            value = option.title,
                            selectedValue = option,
                        )
                    )
                )
                // The close event is sent after the selection event, so the selection is
                // dispatched before the sheet is dismissed.
                sendUiEvent(ModalBottomSheetClose)
            }
        }
        AddressOption(
            option = item,
            onClick = onOptionClick
        )
    }
}

/**
 * Tapping either the row or the radio button invokes onClick with the same option. The radio
 * button's selected state comes only from option.checked.
 */
@Composable
private fun AddressOption(
    option: ZalrezoCardIssueScreenUiState.ModalBottomSheet.SearchAddress.AddressOption,
    onClick: (ZalrezoCardIssueScreenUiState.ModalBottomSheet.SearchAddress.AddressOption) -> Unit,
) {
    // The Box lets the 1dp divider sit on the row's bottom edge via BottomCenter alignment,
    // overlapping the row's bottom padding instead of adding height below it.
    Box {
        Row(
            modifier = Modifier
                .clickable { onClick(option) }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ZalrezoText(
                text = option.title,
                modifier = Modifier.weight(1f),
                color = ZalrezoTheme.colors.text.neutral.primary,
                textStyle = ZalrezoTheme.typography.body,
            )
            ZalrezoBackgroundSpacer(width = 8.dp)
            ZalrezoRadioButton(
                selected = option.checked,
                onClick = { onClick(option) }
            )
        }
        ZalrezoDividerWithModifier(
            Modifier
                .height(1.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            ZalrezoTheme.colors.border.neutral.base,
        )
    }
}
