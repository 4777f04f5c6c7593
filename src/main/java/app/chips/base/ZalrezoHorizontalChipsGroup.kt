/*
 * Renders a list of ChipItem values as selectable chips, either wrapping across rows or in one
 * horizontally scrolling row, and draws each item with a chip composable chosen by its token.
 * ZalrezoHorizontalChipsGroup keeps the selection as a set in remembered state seeded from
 * selectedItems. A click on an enabled chip goes through updateSelection to compute the new set,
 * which is stored and then reported as a list through onSelectionChanged. ChipByToken draws one
 * chip, passing the selected flag as checked along with a controlled flag for every token except
 * TAG.
 */
package app.chips.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.widgets.chips.ChipsLayoutType
import by.zalrezo.compose.designsystem.widgets.chips.ZalrezoChipsColorsScheme
import by.zalrezo.compose.designsystem.widgets.chips.tokenimpl.ChipsToken

import app.chips.ChipItem
import app.chips.tokenimpl.ClosedChip
import app.chips.tokenimpl.CounterChip
import app.chips.tokenimpl.DefaultChip
import app.chips.tokenimpl.IconLeftChip
import app.chips.tokenimpl.IconLeftClosedChip
import app.chips.tokenimpl.IconLeftRightChip
import app.chips.tokenimpl.Tag as TagChip
import app.chips2.fromToken

@Composable
fun ZalrezoHorizontalChipsGroup(
    modifier: Modifier,
    items: List<ChipItem>,
    selectedItems: List<ChipItem> = emptyList(),
    horizontalSpacing: Dp = 8.dp,
    verticalSpacing: Dp = 8.dp,
    multiSelect: Boolean = false,
    layoutType: ChipsLayoutType = ChipsLayoutType.Group,
    contentPadding: PaddingValues = PaddingValues(8.dp),
    onSelectionChanged: (List<ChipItem>) -> Unit
) {
    // Keyed on selectedItems, so passing a different list resets the state to it, while local
    // clicks survive recomposition as long as the same list is passed; converting to a set
    // collapses duplicates, so [A, A] becomes {A}.
    val selectedState = remember(selectedItems) {
        mutableStateOf(selectedItems.toSet())
    }

    // Group wraps chips and uses both spacings, while Scrollable uses only horizontalSpacing and
    // contentPadding; verticalSpacing has no effect in Scrollable and contentPadding has no effect
    // in Group.
    when (layoutType) {
        ChipsLayoutType.Group -> {
            FlowRow(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
                verticalArrangement = Arrangement.spacedBy(verticalSpacing)
            ) {
                // Every item is composed at once here, unlike the lazy branch below.
                items.forEach { item ->
                    ChipByToken(
                        selected = item in selectedState.value,
                        chipsItem = item,
                        onSelectItem = {
                        if (item.isEnabled) {
                            // Clicks on disabled items change nothing and fire no callback; the
                            // state is written before the callback so the listener receives the
                            // new selection.
                            selectedState.value = updateSelection(
                                current = selectedState.value,
                                item = item,
                                multiSelect = multiSelect
                            )
                            // The list keeps the set's insertion order, so with multiSelect, {A}
                            // followed by a click on B reports [A, B]; in single-select mode,
                            // clicking the already selected chip still fires the callback with the
                            // same one-item list.
                            onSelectionChanged(selectedState.value.toList())
                        }
                    })
                }
            }
        }

        ChipsLayoutType.Scrollable -> {
            LazyRow(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
                contentPadding = contentPadding
            ) {
                // Only visible items are composed, but the click handling matches the Group
                // branch.
                items(
                    items = items
                ) { item ->
                    ChipByToken(
                        selected = item in selectedState.value,
                        chipsItem = item,
                        onSelectItem = {
                        if (item.isEnabled) {
                            selectedState.value = updateSelection(
                                current = selectedState.value,
                                item = item,
                                multiSelect = multiSelect
                            )
                            onSelectionChanged(selectedState.value.toList())
                        }
                    })
                }
            }
        }
    }
}

// In multi-select mode the item is toggled, otherwise it becomes the only selected one.
private fun updateSelection(
    current: Set<ChipItem>,
    item: ChipItem,
    multiSelect: Boolean
): Set<ChipItem> {
    // With multiSelect and current {A, B}, clicking A gives {B} and clicking C gives {A, B, C};
    // without it any click gives {C}, so a single-select group can never return to an empty
    // selection.
    return when {
        multiSelect -> if (current.contains(item)) (current - item).toSet() else (current + item).toSet()
        else -> setOf(item)
    }
}

@Composable
fun ChipByToken(
    selected: Boolean,
    chipsItem: ChipItem,
    onSelectItem: (ChipItem) -> Unit,
    onClose: ((ChipItem) -> Unit)? = null,
) {
    // The size is resolved once from the item's chipTokenSize and shared by every branch below.
    val size = chipsItem.chipTokenSize.fromToken()
    when (chipsItem.chipsToken) {
        // The item's isEnabled goes to the parameter named selected, while the group's selection
        // state goes to checked.
        ChipsToken.DEFAULT -> {
            DefaultChip(
                text = chipsItem.label,
                selected = chipsItem.isEnabled,
                checked = selected,
                outlined = chipsItem.isOutline,
                onClick = { onSelectItem.invoke(chipsItem) },
                externallyControlled = true,
                colorsScheme = chipsItem.chipsColorsScheme,
                size = size
            )
        }

        // Icon tokens read the image and tint from leftIcon and rightIcon; a null icon holder
        // passes null for both.
        ChipsToken.ICON_LEFT -> {
            IconLeftChip(
                text = chipsItem.label,
                icon = chipsItem.leftIcon?.zalrezoIcon,
                iconColor = chipsItem.leftIcon?.iconColor,
                onClickChips = { onSelectItem.invoke(chipsItem) },
                enabled = chipsItem.isEnabled,
                checked = selected,
                controlled = true,
                outlined = chipsItem.isOutline,
                size = size,
                colorsScheme = chipsItem.chipsColorsScheme
            )
        }

        // Only the left icon image is passed here, but the close icon's tint is taken from
        // rightIcon.
        ChipsToken.ICON_LEFT_CLOSE -> {
            IconLeftClosedChip(
                text = chipsItem.label,
                icon = chipsItem.leftIcon?.zalrezoIcon,
                onClickChips = { onSelectItem.invoke(chipsItem) },
                enabled = chipsItem.isEnabled,
                checked = selected,
                controlled = true,
                outlined = chipsItem.isOutline,
                size = size,
                iconColor = chipsItem.leftIcon?.iconColor,
                closeIconColor = chipsItem.rightIcon?.iconColor,
                colorsScheme = chipsItem.chipsColorsScheme
            )
        }

        ChipsToken.ICON_LEFT_RIGHT -> {
            IconLeftRightChip(
                text = chipsItem.label,
                leftIcon = chipsItem.leftIcon?.zalrezoIcon,
                rightIcon = chipsItem.rightIcon?.zalrezoIcon,
                onClickChips = { onSelectItem.invoke(chipsItem) },
                enabled = chipsItem.isEnabled,
                checked = selected,
                controlled = true,
                outlined = chipsItem.isOutline,
                size = size,
                leftIconColor = chipsItem.leftIcon?.iconColor,
                rightIconColor = chipsItem.rightIcon?.iconColor,
                colorsScheme = chipsItem.chipsColorsScheme
            )
        }

        // For this token the chip body calls onSelectItem and the close icon calls onClose. With
        // onClose left null, a close icon click does nothing.
        ChipsToken.CLOSE -> {
            ClosedChip(
                text = chipsItem.label,
                selected = chipsItem.isEnabled,
                checked = selected,
                outlined = chipsItem.isOutline,
                onClickChips = { onSelectItem.invoke(chipsItem) },
                onCloseClick = { onClose?.invoke(chipsItem) },
                externallyControlled = true,
                colorsScheme = chipsItem.chipsColorsScheme,
                size = size
            )
        }

        // Only the count comes from the item, with 0 when counter is null; the text, the selected
        // flag and the colour scheme are fixed values that ignore the item's label, isEnabled and
        // chipsColorsScheme.
        ChipsToken.COUNTER -> {
            CounterChip(
                text = "Default Chips",
                count = chipsItem.counter ?: 0,
                selected = true,
                checked = selected,
                onClick = { onSelectItem.invoke(chipsItem) },
                externallyControlled = true,
                colorsScheme = ZalrezoChipsColorsScheme.BLACK,
                size = size
            )
        }

        // The group's selection state does not reach this chip, because no checked, outline or
        // colour scheme value is passed; clicks still go to onSelectItem, so the group's selection
        // state still changes.
        ChipsToken.TAG -> {
            TagChip(
                text = chipsItem.label,
                enabled = chipsItem.isEnabled,
                size = size,
                onClickChips = { onSelectItem.invoke(chipsItem) }
            )
        }
    }
}
