/*
 * Builds an upsell card with a heading and caption, a wrapping row of recommendation chips, and
 * then two buttons. VasRecommendationView lays out the card and renders one private
 * VasRecommendationItemView per list item. A chip click goes up through onVasRecommendationClicked
 * with that chip's item, while each button forwards to its own no-argument callback. Neither
 * composable holds state: the caller supplies the list and handles every click.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import button.zalrezoOutlineBlackButtonColors as kufarOutlineBlackButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import buttons.ZalrezoVasButtonNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImagePainter
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.resources.R
import card.AppCard as ZalrezoCard
import card.AppCardColumn as KufarCardColumn
import adview.model.VasRecommendationItem
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import ui.typography.ZalrezoColors
import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * Each chip is an enabled, clickable card with the zeroBottomCorners shape. Its content padding is
 * 8 dp at the end and 4 dp on the other sides.
 */
@Composable
private fun VasRecommendationItemView(item: VasRecommendationItem, onClick: () -> Unit) {
    ZalrezoCard(
        contentPadding = PaddingValues(start = 4.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        shape = KufarTheme.shapes.zeroBottomCorners(),
        backgroundColor = KufarTheme.colors.background.accentSubtle.green.light,
        borderColor = KufarTheme.colors.border.neutral.base,
        enabled = true,
        onClick = onClick
    ) {

        // The icon is loaded from iconUrl at a fixed 24 dp, and a 6 dp width spacer separates it
        // from the title.
        ZalrezoAsyncImagePainter(
            imagePathOrUrl = item.iconUrl,
            modifier = Modifier.size(24.dp)
        )

        KufarBackgroundSpacer(
            width = 6.dp
        )
        ZalrezoText(
            text = item.title,
            textStyle = ZalrezoColors.accentStyle(ZalrezoColors.secondary(KufarTheme.typography.label))
        )
    }
}

@Composable
fun VasRecommendationView(
    recommendations: List<VasRecommendationItem>,
    modifier: Modifier = Modifier,
    onVasRecommendationClicked: (VasRecommendationItem) -> Unit,
    onVasButtonClicked: () -> Unit,
    onManageButtonClicked: () -> Unit,
) {
    // The caller's modifier is applied only to this outer card, which uses the zeroTopCorners
    // shape and 12 dp padding on all sides.
    KufarCardColumn(
        modifier = modifier,
        contentPadding = PaddingValues(12.dp),
        backgroundColor = KufarTheme.colors.background.surface.secondary,
        horizontalAlignment = Alignment.Start,
        shape = KufarTheme.shapes.zeroTopCorners(),
    ) {
        ZalrezoText(
            text = stringResource(R.string.adview_vas_speed_up),
            textStyle = ZalrezoColors.primary(KufarTheme.typography.title)
        )
        KufarBackgroundSpacer(
            height = 2.dp
        )
        ZalrezoText(
            text = stringResource(R.string.adview_select_recommended_vas),
            textStyle = ZalrezoColors.secondary(KufarTheme.typography.caption)
        )

        KufarBackgroundSpacer(
            height = 8.dp
        )

        // FlowRow moves chips to a new line when the width runs out, with 4 dp gaps between chips
        // and between lines. An empty list leaves this row blank, but the spacers and both buttons
        // still render.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Each item gets its own lambda that captures it, so clicking the third chip calls
            // onVasRecommendationClicked with the third element. Duplicate items produce duplicate
            // chips.
            recommendations.forEach { vasRecommendationItem ->
                VasRecommendationItemView(
                    item = vasRecommendationItem,
                    onClick = {
                        onVasRecommendationClicked(vasRecommendationItem)
                    }
                )
            }
        }
        KufarBackgroundSpacer(
            height = 12.dp
        )

        ZalrezoVasButtonNew(
            text = stringResource(R.string.myads_button_upselling),
            onClick = onVasButtonClicked
        )

        KufarBackgroundSpacer(
            height = 8.dp
        )

        // The two buttons are stacked with 8 dp between them, and only this one overrides colors,
        // using kufarOutlineBlackButtonColors.
        ZalrezoButtonNewWithText(
            text = stringResource(R.string.myads_add_management),
            onClick = onManageButtonClicked,
            colors = kufarOutlineBlackButtonColors()
        )
    }
}
