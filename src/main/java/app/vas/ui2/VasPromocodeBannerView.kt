/*
 * Draws a promo banner as a full-width row on a three-color horizontal gradient using the theme's
 * medium shape, with an optional image followed by the banner's message. The message is turned
 * into an annotated string and takes all width the image leaves, while the image keeps a fixed 40
 * dp height.
 */
package app.vas.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.vas2.VasPromocodeBanner
import ui.typography.regular
import by.zalrezo.compose.designsystem.modifiers.zalrezoHorizontalGradientBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImage
import by.zalrezo.compose.ui.theme.widgets.annotatedText
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString as toAnnotatedText
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
internal fun PromocodeBanner(vasPromocodeBanner: VasPromocodeBanner, modifier: Modifier = Modifier) {
    // The start, center and end promo colors are passed in that order along the horizontal
    // gradient.
    val background = listOf(
        KufarTheme.colors.gradient.promo.start,
        KufarTheme.colors.gradient.promo.center,
        KufarTheme.colors.gradient.promo.end
    )

    // The background is applied before padding, so the gradient covers the whole row and the 6 dp
    // vertical and 12 dp horizontal padding only insets the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .zalrezoHorizontalGradientBackground(
                gradientColors = background,
                zalrezoShape = KufarTheme.shapes.medium
            )
            .padding(vertical = 6.dp, horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val imageUrl = vasPromocodeBanner.imageUrl
        // Copying the URL to a local lets the null check smart-cast it. With no URL, both the
        // image and the spacer are skipped, so the text starts right at the padding edge.
        if (imageUrl != null) {
            ZalrezoAsyncImage(
                model = imageUrl,
                modifier = Modifier
                    .height(40.dp),
                contentScale = ContentScale.Inside
            )
            // The 12 dp gap sits inside the branch, so it appears only next to an image.
            KufarBackgroundSpacer(12.dp)
        }

        val annotatedString = vasPromocodeBanner.message.toAnnotatedText()

        // weight(1f) makes the text take whatever width is left after the image and spacer are
        // measured.
        annotatedText(
            annotatedString = annotatedString,
            modifier = Modifier.weight(1f),
            color = KufarTheme.colors.text.onGradient.primary,
            style = KufarTheme.typography.label.regular()
        )
    }
}
