/*
 * Renders a single-choice list of values in Compose under a sheet header, with an optional search
 * bar that narrows the list. The typed query is kept in local state. The filtered list is rebuilt
 * whenever the query or the values change. Each filtered value becomes a RadioButton labeled with
 * its title. Titles link the two lists both ways: the checked value picks the selected button, and
 * a tapped button is mapped back to a value for onSelectValue.
 */
package by.zalrezo.re.ui.widget.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoSearchBar
import by.zalrezo.compose.ui.theme.widgets.BottomSheetHeader as bottomSheetHeader
import by.zalrezo.re.ui.data.CheckedValue
import app.theme.tokens.ZalrezoTheme
import app.theme2.ZalrezoColor
import app.icons.basic.Check
import icons.BasicIcons
import compose.radiobutton.ZalrezoExtendedRadioButtonGroup
import app.ui.labeled.LabeledItem

@Composable
fun RadioButtonsScreen(
    title: String,
    searchPlaceholder: String,
    showSearch: Boolean = false,
    isEnabled: Boolean = true,
    isShowDivider: Boolean = false,
    values: List<CheckedValue<*>>,
    onSelectValue: (CheckedValue<*>) -> Unit,
    onDismiss: () -> Unit
) {
    var searchQuery by remember { mutableStateOf("") }
    // Keyed on both inputs, so a new query or a new values list rebuilds the derived state instead
    // of keeping stale results.
    val filteredValues by remember(searchQuery, values) {
        derivedStateOf { values.filterByQuery(searchQuery) }
    }
    val radioButtons = filteredValues.map { value ->
        RadioButton(
            label = value.title,
            icon = if (value.hasCheckMark()) BasicIcons.Check else null,
            iconColor = if (value.hasCheckMark()) ZalrezoColor(ZalrezoTheme.colors.icon.accent.green.base) else null,
            singleLine = true
        )
    }
    // If the search hides the checked value, this is null, and no button shows as selected.
    val selectedValue = filteredValues.firstOrNull { it.isChecked }
    // Matching is by title, so if titles repeat, the first button with that label is taken.
    val selectedItem: RadioButton? = radioButtons.firstOrNull { it.label == selectedValue?.title }

    Column {
        bottomSheetHeader(
            modifier = Modifier.padding(16.dp),
            title = title,
            onDismiss,
        )

        if (showSearch) {
            ZalrezoSearchBar(
                query = searchQuery,
                onSearch = { searchQuery = it },
                hint = searchPlaceholder,
                modifier = Modifier,
            )
        }

        // onSelected returns the first filtered value whose title equals the tapped label.
        ZalrezoExtendedRadioButtonGroup(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            items = radioButtons,
            selectedItem = selectedItem,
            enabled = isEnabled,
            isDividerVisible = isShowDivider,
            content = { item: LabeledItem -> BasicText(text = item.label) },
            onSelected = { item: LabeledItem ->
                onSelectValue(filteredValues.first { it.title == item.label })
            },
        )
    }
}

/**
 * Case-insensitive substring match on the title: query "ban" keeps "Banana" and "Urban". An empty
 * query returns the list itself.
 */
private fun List<CheckedValue<*>>.filterByQuery(query: String): List<CheckedValue<*>> =
    if (query.isEmpty()) {
        this
    } else {
        filter { it.title.contains(query, true) }
    }
