/*
 * Renders a card that promotes partner advantages: a centered headline, an HTML caption whose link
 * reports a research click through onAction, then one tile per entry in the advantages list. Each
 * tile shows an icon beside a title and description looked up from string resources, and the outer
 * view only adds spacing between tiles and the caption above them. The view holds no state, so
 * what it shows depends only on the list and on the string resources it reads.
 */
package drarolia.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.compose.ui.theme.widgets.fromHtmlToAnnotatedStringWithClick
import by.zalrezo.compose.ui.theme.widgets.annotatedText as zalrezoAnnotatedText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import card.AppCard as ZalrezoCard
import card.AppCardColumn as ZalrezoCardColumn
import app.partner.ui.DraroLiaAction
import app.partner.ui.DraroLiaAdvantageItem
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import ui.typography.bold
import ui.typography.regular
import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * Takes resource ids rather than strings, so the text is resolved with stringResource in the
 * current locale each time the tile recomposes.
 */
@Composable
private fun AdvantageItem(
    @DrawableRes iconId: Int,
    @StringRes titleId: Int,
    @StringRes descriptionId: Int,
    modifier: Modifier = Modifier
) {
    ZalrezoCard(
        modifier = modifier,
        shape = KufarTheme.shapes.card,
        backgroundColor = KufarTheme.colors.background.surface.secondary,
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 24.dp)
    ) {
        ZalrezoResourceImage(
            iconId,
            modifier = Modifier.size(60.dp)
        )
        KufarBackgroundSpacer(width = 12.dp)
        // weight(1f) gives the text column whatever width is left after the 60dp icon and the 12dp
        // spacer, so long titles wrap instead of pushing the icon out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            zalrezoText(
                text = stringResource(id = titleId),
                style = KufarTheme.typography.headline.bold()
            )
            KufarBackgroundSpacer(height = 4.dp)
            zalrezoText(
                text = stringResource(id = descriptionId),
                style = KufarTheme.typography.body.regular()
            )
        }
    }
}

/**
 * The caller supplies the items and handles actions; the caption link is the only place this view
 * calls onAction.
 */
@Composable
fun DraroLiaAdvantagesView(
    advantages: List<DraroLiaAdvantageItem>,
    modifier: Modifier = Modifier,
    onAction: (DraroLiaAction) -> Unit
) {
    // fillMaxWidth is chained onto the caller's modifier, so the card always spans the available
    // width, whatever the caller passes.
    ZalrezoCardColumn(
        modifier = modifier.fillMaxWidth(),
        shape = KufarTheme.shapes.card,
        backgroundColor = KufarTheme.colors.background.surface.primary,
        contentPadding = PaddingValues(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 40.dp)
    ) {
        zalrezoText(
            text = stringResource(id = R.string.become_partner_advantages_title_1),
            style = KufarTheme.typography.headline.bold(),
            textAlign = TextAlign.Center
        )

        KufarBackgroundSpacer(height = 8.dp)

        val text = stringResource(id = R.string.become_partner_advantages_title_2)
        // The HTML text contains a link that reports the research click
        val annotatedText = text.fromHtmlToAnnotatedStringWithClick {
            onAction.invoke(DraroLiaAction.OnResearchClicked)
        }
        zalrezoAnnotatedText(
            text = annotatedText,
            color = KufarTheme.colors.text.neutral.secondary,
            style = KufarTheme.typography.caption
        )
        KufarBackgroundSpacer(height = 24.dp)
        // Items are drawn in list order, and an empty list leaves only the headings and the 24dp
        // gap.
        advantages.forEachIndexed { index, item ->
            AdvantageItem(
                iconId = item.iconId,
                titleId = item.titleId,
                descriptionId = item.descriptionId
            )
            // Spacers go only between tiles: with three items, gaps follow indexes 0 and 1 but not
            // 2, so the card's 40dp bottom padding stays the last space.
            if (index != advantages.lastIndex) {
                KufarBackgroundSpacer(height = 16.dp)
            }
        }
    }
}
