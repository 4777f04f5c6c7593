/*
 * A clickable promo banner card. The banner item supplies an optional image URL and text, and
 * clicks go straight to `onBannerClick`. The card has a horizontal promo gradient in the theme's
 * card shape. Inside it, a row holds the optional icon, the text and a chevron.
 */
package vas.promo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.designsystem.modifiers.zalrezoHorizontalGradientBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCard
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.annotatedText
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString as toAnnotatedText
import icons.BasicIcons
import app.theme2.ZalrezoColor
import promo2.MyAdsVasPromoItem as VasPromoItem
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.toKufarTextStyle
import app.icons.basic.ChevronBoldRight

@Composable
fun PromoVasView(
    bannerItem: VasPromoItem,
    onBannerClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The gradient runs from the promo start colour to the end colour, in list order.
    val gradientColors = listOf(
        KufarTheme.colors.gradient.promo.start,
        KufarTheme.colors.gradient.promo.end,
    )

    // The caller's modifier comes first, so its constraints apply before full width, the gradient
    // and the 16dp parent-padding adjustment. With `enabled` fixed to true, the card always
    // responds to clicks.
    ZalrezoCard(
        modifier = modifier
            .fillMaxWidth()
            .zalrezoHorizontalGradientBackground(
                gradientColors = gradientColors,
                zalrezoShape = KufarTheme.shapes.card,
            )
            .ignoreParentsPadding(horizontal = 16.dp, vertical = 16.dp),
        enabled = true,
        onClick = onBannerClick,
    ) {
        // The start padding is 8dp and the other sides are 4dp. `spacedBy` adds 6dp only between
        // children that are actually emitted.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // With a null URL no image is emitted and no gap is left, so the text begins right
            // after the 8dp start padding.
            bannerItem.imageUrl?.let {
                ZalrezoAsyncImage(
                    model = it,
                    modifier = Modifier.size(24.dp),
                    contentScale = ContentScale.Fit,
                )
            }
            // `weight(1f)` gives the text all width not used by the fixed 24dp icons, which keeps
            // the chevron at the end. The text uses the same accent colour as the chevron tint.
            annotatedText(
                text = bannerItem.text.toAnnotatedText(),
                modifier = Modifier.weight(1f),
                color = ZalrezoColor.accentColor.color,
                style = KufarTheme.typography.body.toKufarTextStyle(),
            )
            ZalrezoImage(
                zalrezoIcon = BasicIcons.ChevronBoldRight,
                modifier = Modifier.size(24.dp),
                tint = ZalrezoColor.accentColor.color,
            )
        }
    }
}
