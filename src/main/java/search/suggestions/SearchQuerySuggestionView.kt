/*
 * Renders one tappable search-suggestion row: a search icon, a 20dp gap, then the suggestion's
 * annotated text in primary body style. Tapping the row hands the same suggestion back through
 * onItemClick. filterType only changes the icon tint and does not affect layout or click handling.
 */
package search.suggestions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.basic.SearchIcon
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.ui.theme.widgets.annotatedText as ZalrezoAnnotatedText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.filter.data.SearchForm.SearchFormItem
import app.navigation.FilterConfig.FilterType
import icons.BasicIcons

@Composable
fun SearchQuerySuggestionView(
    searchQuerySuggestion: SearchFormItem.SearchQuerySuggestion,
    filterType: FilterType?,
    onItemClick: (item: SearchFormItem.SearchQuerySuggestion) -> Unit,
) {
    // Modifier order matters here: the background is applied before padding, so it fills the whole
    // row. clickable comes after padding, so only the area inside the 20dp by 8dp inset responds
    // to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ZalrezoTheme.colors.background.primary)
            .padding(horizontal = 20.dp, vertical = 8.dp)
            .clickable {
                // Passes back the exact item this row was built from, so the caller needs no index
                // lookup.
                onItemClick.invoke(searchQuerySuggestion)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Only MarketFilterKind gets the orange accent; a null filterType or any other type falls
        // back to the secondary text colour.
        val iconColor = if (filterType == FilterType.MarketFilterKind) {
            ZalrezoTheme.colors.icon.accent.orange.base
        } else {
            ZalrezoTheme.colors.text.neutral.secondary
        }

        ZalrezoImage(
            zalrezoIcon = BasicIcons.SearchIcon,
            tint = iconColor,
        )

        ZalrezoBackgroundSpacer(width = 20.dp)

        ZalrezoAnnotatedText(
            textValue = searchQuerySuggestion.annotatedString,
            color = ZalrezoTheme.colors.text.neutral.primary,
            style = ZalrezoTheme.typography.body,
        )
    }
}
