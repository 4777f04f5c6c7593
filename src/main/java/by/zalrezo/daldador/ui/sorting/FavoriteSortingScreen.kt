/*
 * Renders a sorting picker: a title row with a close icon, followed by one row per option with a
 * radio button. The screen holds no selection state of its own. The caller passes in the selected
 * query and receives taps through callbacks, so the checked radio only moves once the caller
 * supplies a new selectedSort.
 */
package by.zalrezo.daldador.ui.sorting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.R
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage as ResourceImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as ThemeText
import by.zalrezo.resources.R as ResourcesR
import compose.radiobutton.ZalrezoRadioButton
import app.theme.tokens.ZalrezoTheme as AppTheme
import ui.typography.bold
import ui.typography.regular

@Composable
fun FavoriteSortingScreen(
    listOptions: List<SortingOption>,
    selectedSort: String,
    onSortingClicked: (sortBy: String) -> Unit,
    onCloseIconClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) {
        Title(onCloseIconClicked)
        // Options appear in list order; if two options share a query, both radios show as selected
        // at the same time.
        listOptions.forEach { option ->
            SortingItem(
                option = option,
                onSortingClicked = onSortingClicked,
                selectedSort = selectedSort
            )
        }
    }
}

@Composable
fun Title(onCloseIconClicked: () -> Unit) {
    Row(
        modifier =
            Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // weight(1f) lets the title take the remaining width, which pushes the close icon to the
        // right end of the row.
        ThemeText(
            text = stringResource(ResourcesR.string.fa_sorting_title),
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.title.bold()
        )
        ResourceImage(
            resId = R.drawable.basic_ic_close_bold,
            tint = AppTheme.colors.icon.neutral.primary,
            modifier = Modifier.clickable { onCloseIconClicked() }
        )
    }
}


@Composable
fun SortingItem(
    option: SortingOption,
    onSortingClicked: (sortBy: String) -> Unit,
    selectedSort: String
) {
    // The whole row and the radio button fire the same callback with the option's query, so
    // tapping either one has the same effect; heightIn keeps each row at least 56dp tall.
    Row(
        modifier = Modifier
            .heightIn(min = 56.dp)
            .fillMaxWidth()
            .clickable { onSortingClicked(option.query) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        ThemeText(
            text = stringResource(id = option.name),
            modifier = Modifier
                .padding(start = 16.dp, end = 0.dp)
                .weight(1f),
            style = AppTheme.typography.body.regular(),
            color = AppTheme.colors.text.neutral.primary
        )
        // Selection is a plain string comparison: with selectedSort "prc.a", only Cheap is
        // checked, and a value that matches no option leaves every radio unchecked.
        ZalrezoRadioButton(
            modifier = Modifier.padding(end = 16.dp),
            selected = selectedSort == option.query,
            onClick = { onSortingClicked(option.query) }
        )
    }
}
