/*
 * Renders one listing advert as a vertical card: a square cropped thumbnail with an optional
 * viewed overlay and a favourite toggle, followed by a text column with price, an optional
 * monthly-payment badge, subject, badges, body and category. The composable keeps no state of its
 * own; seen and favourite status come only from the item's design advert and change only when a
 * new item is passed in. Both taps hand the item's analytics advert to the caller's callbacks. The
 * monthly figure is derived from the price string by calculateMonthlyPrice.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.badge.ZalrezoBadge
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeColorSchemeToken
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeTypeToken
import by.zalrezo.compose.designsystem.modifiers.zalrezoClip
import by.zalrezo.compose.designsystem.widgets.checkbox.FavoriteIconCheckBox
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import app.theme2.withAlpha
import app.format.PriceFormatter
import icons.IconHolderB
import adview.model.ListingAdvertItem
import badge2.BadgeSize as KufarBadgeSize
import ui.typography.bold
import ui.typography.medium
import ui.typography.regular
import app.theme.tokens.ZalrezoTheme as KufarTheme
import app.icons3.FavoritesStroke
import app.icons3.FavoritesStrokeActive
import kotlin.text.toDoubleOrNull

/**
 * The caller's modifier is chained after clip and clickable, so any padding or size it carries
 * sits inside the clipped clickable area rather than around it.
 */
@Composable
fun AdItemVertical(
    modifier: Modifier = Modifier,
    item: ListingAdvertItem,
    onItemClick: (AnalyticsAdvert) -> Unit,
    onFavoriteClick: (AnalyticsAdvert) -> Unit
) {
    val designAdvert = item.designAdvert
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(KufarTheme.shapes.card.shape)
            .clickable(onClick = { onItemClick(item.analyticsAdvert) })
            .then(modifier)
            .testTag("AdViewItem"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box {
            // The first image's list thumbnail is the model, or null when there are no images;
            // placeholder and error both leave an empty square, and aspectRatio 1.0 keeps the card
            // image square whatever the source size.
            ZalrezoAsyncImage(
                model = designAdvert.images.firstOrNull()?.listThumbs,
                modifier = Modifier
                    .aspectRatio(1.0f)
                    .clip(KufarTheme.shapes.card.shape),
                placeholder = { Box(Modifier.fillMaxSize()) },
                error = { Box(Modifier.fillMaxSize()) },
                contentScale = ContentScale.Crop,
            )

            // Box draws children in order, so the overlay and badge land above the image.
            if (designAdvert.isSeen) {
                // Dims the image of an already viewed ad
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .clip(KufarTheme.shapes.card.shape)
                        .background(KufarTheme.colors.background.inverse.primary.withAlpha(0.3f))
                )
                // The padding keeps the seen badge 8dp in from the image's top-start corner.
                Box(
                    modifier = Modifier.padding(8.dp)
                ) {
                    ZalrezoBadge(
                        text = stringResource(R.string.ads_seen),
                        size = KufarBadgeSize.Small,
                        type = ZalrezoBadgeTypeToken.SECONDARY,
                        colorScheme = ZalrezoBadgeColorSchemeToken.OVERLAY,
                    )
                }
            }
            // Drawn last so it stays above the seen overlay; its own clickable takes the tap, so
            // favourite taps reach onFavoriteClick rather than onItemClick.
            FavoriteIconCheckBox(
                isChecked = designAdvert.isFavorite,
                checkedIcon = IconHolderB.Sharp.FavoritesStrokeActive,
                unCheckedIcon = IconHolderB.Sharp.FavoritesStroke,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(horizontal = 8.dp, vertical = 6.dp)
                    .zalrezoClip(KufarTheme.shapes.circle)
                    .clickable(
                        onClick = {
                            onFavoriteClick(item.analyticsAdvert)
                        }
                    ),
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight lets this column take all width left in the row.
            Column(
                modifier = Modifier
                    .weight(1.0f)
                    .padding(
                        top = 4.dp,
                        bottom = 4.dp,
                    )
            ) {
                // A null price shows as empty text.
                zalrezoText(
                    text = designAdvert.priceByn.orEmpty(),
                    modifier = Modifier.padding(bottom = 2.dp),
                    style = KufarTheme.typography.headline.bold(),
                )

                // The monthly badge needs both conditions: the advert is from a company or has
                // delivery, and the price parses to a positive number.
                if (designAdvert.isCompany || designAdvert.hasDelivery) {
                    val monthlyPayment = designAdvert.priceByn.calculateMonthlyPrice()
                    monthlyPayment?.let {
                        ZalrezoBadge(
                            modifier = Modifier.padding(bottom = 4.dp),
                            size = KufarBadgeSize.Small,
                            text = it,
                            type = ZalrezoBadgeTypeToken.PRIMARY,
                            colorScheme = ZalrezoBadgeColorSchemeToken.RED
                        )
                    }
                }
                // Subject and body are each capped at two lines.
                zalrezoText(
                    text = designAdvert.subject.orEmpty(),
                    modifier = Modifier.padding(bottom = 2.dp),
                    style = KufarTheme.typography.body.medium(),
                    maxLines = 2,
                )
                AdItemBadges(
                    item,
                    Modifier.padding(bottom = 2.dp),
                )
                zalrezoText(
                    text = designAdvert.body.orEmpty(),
                    style = KufarTheme.typography.caption.regular(),
                    color = KufarTheme.colors.text.neutral.secondary,
                    maxLines = 2,
                )
                zalrezoText(
                    text = designAdvert.category.orEmpty(),
                    style = KufarTheme.typography.caption.regular(),
                    color = KufarTheme.colors.text.neutral.secondary,
                )
            }
        }
    }
}

@Composable
fun String?.calculateMonthlyPrice(): String? = this
    ?.replace("[^\\d,]".toRegex(), "")
    ?.replace(',', '.')
    ?.toDoubleOrNull()
    ?.takeIf { it > 0 }
    ?.let { price ->
        val monthlyPayment = price / 12
        // The formatted monthly amount is inserted into the monthly_payment_format string
        // resource.
        stringResource(
            R.string.monthly_payment_format,
            PriceFormatter.ruFormat.format(monthlyPayment)
        )
    }
