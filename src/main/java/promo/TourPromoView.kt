/*
 * Draws a green promo card: a title, a description and one or two tappable link rows, with a 60 dp
 * picture beside them. TourPromoView builds the outer card and uses isQuestBook to choose which
 * link rows to show. PromoRow draws each link as a small card holding green link-styled text and a
 * chevron. The outer card and its first link row both call onClickViewOffers, so tapping the card
 * body or that row gives the same result. Only the quest-book row calls onClickViewQuestBook.
 */
package promo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew as AppImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as Text
import by.zalrezo.resources.R
import card.AppCard
import app.icons.basic.ChevronThinRight
import icons.BasicIcons
import ui.typography.ZalrezoColors
import app.theme.tokens.ZalrezoTheme as AppTheme

/**
 * Each row is itself a clickable card, so a tap on the row calls its own onClick and not the
 * surrounding card's handler.
 */
@Composable
private fun PromoRow(text: String, onClick: () -> Unit) {
    // The top and end padding space the row within its column before the horizontal-padding
    // modifier applies, so the modifier order here sets the row's placement.
    AppCard(
        modifier = Modifier
            .padding(top = 2.dp, end = 16.dp)
            .ignoreParentsHorizontalPadding(6.dp),
        contentPadding = PaddingValues(horizontal = 6.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
        onClick = onClick,
    ) {
        Text(
            text = text,
            color = AppTheme.colors.text.accent.green.base,
            style = ZalrezoColors.toLinkStyle(AppTheme.typography.body),
        )
        // The chevron's 16 dp size and green tint match the link text, so text and arrow read as
        // one link.
        ZalrezoImage(
            zalrezoIcon = BasicIcons.ChevronThinRight,
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colors.icon.accent.green.base,
        )
    }
}

/**
 * With isQuestBook false there is one "view offers" row; with true there are two rows, "view
 * tours" and "view quest book".
 */
@Composable
fun TourPromoView(
    modifier: Modifier = Modifier,
    isQuestBook: Boolean = false,
    onClickViewOffers: () -> Unit,
    onClickViewQuestBook: () -> Unit,
) {
    // The caller's modifier comes first, so fillMaxWidth and the 16 dp outer padding are applied
    // after anything the caller passes in.
    AppCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        shape = AppTheme.shapes.card,
        borderColor = AppTheme.colors.border.neutral.base,
        backgroundColor = AppTheme.colors.background.accent.green.base,
        contentPadding = PaddingValues(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        onClick = onClickViewOffers,
    ) {
        // weight(1f) gives the text column whatever width the 60 dp image leaves, so long strings
        // wrap instead of pushing the image off the card.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.tour_promo_banner_title),
                color = AppTheme.colors.text.inverse.primary,
                style = AppTheme.typography.title,
            )
            Text(
                text = stringResource(R.string.tour_promo_banner_description),
                color = AppTheme.colors.text.inverse.primary,
                style = AppTheme.typography.body,
            )
            // The when covers both Boolean values, so exactly one of the two branches is always
            // drawn.
            when (isQuestBook) {
                false -> PromoRow(
                    text = stringResource(R.string.tour_promo_banner_view_offers),
                    onClick = onClickViewOffers,
                )
                true -> {
                    PromoRow(
                        text = stringResource(R.string.tour_promo_banner_view_tours),
                        onClick = onClickViewOffers,
                    )
                    PromoRow(
                        text = stringResource(R.string.tour_promo_banner_view_questbook),
                        onClick = onClickViewQuestBook,
                    )
                }
            }
        }
        // The picture has a fixed 60 dp size and no weight, so it keeps its size whatever the text
        // length.
        AppImage(
            id = (R.drawable.tour_promo_camera_drawable),
            modifier = Modifier.size(60.dp),
        )
    }
}
