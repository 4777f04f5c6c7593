/*
 * Renders a suggestion tied to a region as a full-width clickable card. A geotag icon sits before
 * a column that stacks the suggestion title over its location caption. Tapping anywhere on the
 * card hands the item to onClick, and the card has no other state or callbacks.
 */
package search.suggestions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import card.AppCard as ZalrezoCard
import icons4.Geotag
import app.theme.tokens.ZalrezoTheme
import ui.typography.emphasized
import ui.typography.regular
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.filter.data.SearchForm.SearchFormItem
import icons.IconHolderB

@Composable
fun SuggestionWithRegionView(
    item: SearchFormItem.SearchQuerySuggestionWithRegion,
    onClick: (SearchFormItem.SearchQuerySuggestionWithRegion) -> Unit
) {
    // enabled is fixed at true, so the card always accepts clicks; the lambda forwards the item
    // this card was built from.
    ZalrezoCard(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        backgroundColor = ZalrezoTheme.colors.background.surface.primary,
        enabled = true,
        onClick = { onClick.invoke(item) }
    ) {

        // The icon uses the neutral secondary tint regardless of the item's contents.
        ZalrezoImage(
            zalrezoIcon = IconHolderB.Twotone.Geotag,
            tint = ZalrezoTheme.colors.icon.neutral.secondary,
        )

        // The 16dp start padding keeps the text away from the icon, and the items inside are
        // left-aligned.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Falls back to the plain text when there is no modified variant
            ZalrezoText(
                text = item.modifiedText.ifEmpty { item.text },
                style = emphasized(ZalrezoTheme.typography.body),
            )

            // The location is shown as a second, smaller line in caption style and the secondary
            // colour, so it reads as subordinate to the title.
            ZalrezoText(
                text = item.location,
                style = ZalrezoTheme.typography.caption.regular(),
                color = ZalrezoTheme.colors.text.neutral.secondary,
            )
        }
    }
}
