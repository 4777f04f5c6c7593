/*
 * Renders a vertical run of bordered cards, one for each entry in the item's moreViewsIn list.
 * Each card shows the placement name and, for popular entries only, a green-tinted tag with a
 * localized string. moreViews walks the list in order and delegates each entry to moreViewsItem,
 * passing along the caller's modifier.
 */
package app.vas.tip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCardNewColor
import by.zalrezo.resources.R
import ui.typography.bold
import ui.typography.regular
import app.theme.tokens.ZalrezoTheme as KufarTheme
import welrilia.WelriLiaItem as WelriLiaItem2
import welrilia.WelriLiaMoreViewsIn

@Composable
public fun moreViews(
    tipItem: WelriLiaItem2,
    modifier: Modifier = Modifier
) {
    // The same caller modifier is reused for every card, with 8dp bottom padding added, which
    // keeps the cards apart. An empty list emits nothing.
    tipItem.moreViewsIn.forEach { item ->
        moreViewsItem(
            item = item,
            modifier = modifier
                .padding(bottom = 8.dp)
        )
    }
}

@Composable
public fun moreViewsItem(
    item: WelriLiaMoreViewsIn,
    modifier: Modifier = Modifier
) {
    // fillMaxWidth comes after the caller's 8dp bottom padding in the chain, so that gap lies
    // outside the card border rather than inside it.
    ZalrezoCardNewColor(
        modifier.fillMaxWidth(),
        KufarTheme.shapes.card,
        backgroundColor = KufarTheme.colors.background.neutral.primary,
        borderWidth = 1.dp,
        borderColor = KufarTheme.colors.border.neutral.base
    ) {
        // spacedBy(5.dp) places space only between emitted children. A card without the popular
        // tag therefore has no trailing gap below the name.
        Column(
            modifier = Modifier
                .ignoreParentsPadding(
                    horizontal = 4.dp
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            ZalrezoTextNew(
                text = item.placementName,
                style = KufarTheme.typography.body.bold(),
                textAlign = TextAlign.Start,
            )

            if (item.isPopular) {
                // The background is applied before the horizontal padding, so the green fill also
                // covers the 8dp on each side of the text and forms a tag shape.
                ZalrezoTextNew(
                    text = stringResource(R.string.vas_tips_more_views_searching_here),
                    modifier = Modifier
                        .zalrezoBackground(
                            color = KufarTheme.colors.background.accentSubtle.green.light,
                            shape = KufarTheme.shapes.small
                        )
                        .padding(horizontal = 8.dp),
                    color = KufarTheme.colors.text.neutral.secondary,
                    style = KufarTheme.typography.footnote.regular(),
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}
