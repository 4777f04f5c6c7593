/*
 * Renders a full-width heading that tells the user the results are filtered by the given search
 * query. It uses the theme's secondary neutral text color and body style, with 16dp horizontal and
 * 8dp vertical padding and top-start alignment.
 */
package filter.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.theme.tokens.ZalrezoTheme

import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R

import ui.typography.toTextStyle

@Composable
fun SearchQueryTitleView(searchQuery: String, searchInTitlesOnly: Boolean, showOption: Boolean, onSearchInTitlesOnly: (Boolean) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The query is the format argument of the filter_search_by_query string, so the wording
        // around it comes from resources.
        val titleText = stringResource(R.string.filter_search_by_query, searchQuery)

        zalrezoText(
            text = titleText,
            textColor = ZalrezoTheme.colors.text.neutral.secondary,
            textStyle = ZalrezoTheme.typography.body,
            maxLines = 2,
        )
    }
}
