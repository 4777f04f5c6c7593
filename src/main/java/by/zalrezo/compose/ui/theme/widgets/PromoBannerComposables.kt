/*
 * Defines a reusable promo banner body as a composable lambda with a BoxScope receiver, so it can
 * only be invoked inside a caller's Box. It paints a horizontal gradient between two fixed green
 * shades, shaped by the theme's card shape, behind a single row. The row holds a title and
 * subtitle stacked on the left and a 70dp image on the right, with texts and image taken from app
 * resources.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.ZalrezoGradientDirection
import by.zalrezo.compose.designsystem.modifiers.zalrezoGradientBackground
import by.zalrezo.resources.R
import app.theme2.ZalrezoColor
import app.theme.tokens.ZalrezoTheme
import ui.typography.bold

object PromoBannerComposables {
    /**
     * Stored once on the object, so every caller shares the same lambda instance and receives
     * identical layout and styling with no parameters.
     */
    val promoBannerContent: @Composable (BoxScope.() -> Unit) = {
        val colors =
            listOf(
                ZalrezoColor(Color(0xFF018C52)),
                ZalrezoColor(Color(0xFF01A05E)),
            )
        val direction = ZalrezoGradientDirection.HORIZONTAL

        Box(
            Modifier
                .fillMaxWidth()
                .zalrezoGradientBackground(
                    colors,
                    direction,
                    zalrezoShape = ZalrezoTheme.shapes.card,
                ).padding(start = 16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Padding comes after the gradient modifier, so the gradient spans the full width
            // while content is inset 16dp on the start side only; the image therefore sits flush
            // with the end edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Both texts use the inverse primary text colour so they read against the
                    // green gradient rather than the normal theme background.
                    ZalrezoText(
                        text = stringResource(R.string.banner_re_promo),
                        color = ZalrezoTheme.colors.text.inverse.primary,
                        style = ZalrezoTheme.typography.title.bold(),
                    )

                    ZalrezoText(
                        text = stringResource(R.string.banner_re_promo_subtitle),
                        color = ZalrezoTheme.colors.text.inverse.primary,
                        style = ZalrezoTheme.typography.body,
                    )
                }

                // The weighted spacer takes the width left over after the text column and image,
                // pushing the image to the row's end.
                Spacer(modifier = Modifier.weight(1f))

                ZalrezoResourceImage(
                    resId = R.drawable.re_promo_banner_image,
                    modifier = Modifier.size(70.dp),
                )
            }
        }
    }
}
