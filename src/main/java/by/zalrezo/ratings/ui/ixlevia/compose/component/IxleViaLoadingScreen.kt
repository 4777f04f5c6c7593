/*
 * Builds a loading skeleton out of shimmering blocks arranged like the finished screen: an ad
 * block, three buyer rows, a short line and a full-width bar held at the bottom. Every block is a
 * ShimmeringSpacer, which adds the shimmer in the neutral secondary colour to the modifier and
 * shape it is given. IxleViaLoadingScreen stacks the placeholders in a fixed order. A weighted
 * spacer takes up whatever height is left, so the button bar stays at the bottom edge.
 */
package by.zalrezo.ratings.ui.ixlevia.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground as appBackground
import shimmer.shimmer
import compose.widgets.dividers.ZalrezoSpacer as AppSpacer
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
internal fun AdPlaceholder() {
    // A 120dp block is followed by two 20dp lines at 90% and 50% of the width. These fractions
    // count only the width left inside the 16dp side padding.
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 20.dp
            )
    ) {
        ShimmeringSpacer(
            modifier = Modifier
                .height(120.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(12.dp)
        )
        AppSpacer(Modifier.height(8.dp))
        ShimmeringSpacer(
            modifier = Modifier
                .height(20.dp)
                .fillMaxWidth(fraction = 0.9f)
        )
        AppSpacer(Modifier.height(4.dp))
        ShimmeringSpacer(
            modifier = Modifier
                .height(20.dp)
                .fillMaxWidth(fraction = 0.5f)
        )
    }
}

@Composable
internal fun ButtonPlaceholder() {
    // The shimmer is appended after these modifiers, so it covers only the 48dp bar. Below the bar
    // come the navigation bar inset and then the outer 24dp margin, which keeps the bar above the
    // system navigation area.
    ShimmeringSpacer(
        modifier = Modifier
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 24.dp
            )
            .navigationBarsPadding()
            .height(48.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(12.dp)
    )
}

@Composable
internal fun BuyerPlaceholder() {
    // The 68dp square is measured first, and the column gets the remaining row width. On a 360dp
    // screen that leaves 360 − 32 − 68 = 260dp, minus 12dp padding gives 248dp, so the 40% line is
    // about 99dp wide.
    Row(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            )
    ) {
        ShimmeringSpacer(
            modifier = Modifier
                .size(68.dp)
        )
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
        ) {
            ShimmeringSpacer(
                modifier = Modifier
                    .height(28.dp)
                    .fillMaxWidth(fraction = 0.4f)
            )
            AppSpacer(Modifier.height(4.dp))
            ShimmeringSpacer(
                modifier = Modifier
                    .height(20.dp)
                    .fillMaxWidth(fraction = 0.8f)
            )
        }
    }
}

@Composable
internal fun NotInListButtonPlaceholder() {
    // A single 20dp line at 40% of the width, with the same padding as the ad placeholder.
    Box(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 20.dp
            )
    ) {
        ShimmeringSpacer(
            modifier = Modifier
                .height(20.dp)
                .fillMaxWidth(fraction = 0.4f)
        )
    }
}

@Composable
internal fun IxleViaLoadingScreen(
    modifier: Modifier = Modifier
) {
    // fillMaxSize gives the column a bounded height, and the weight(1f) spacer below needs that
    // bound to have any height to absorb.
    Column(
        modifier = modifier
            .fillMaxSize()
            .appBackground(
                color = AppTheme.colors.background.primary
            )
    ) {
        AdPlaceholder()
        // The count of buyer rows is fixed at three and does not depend on any data.
        repeat(3) { BuyerPlaceholder() }
        NotInListButtonPlaceholder()
        // pushes the button placeholder to the bottom of the screen
        AppSpacer(Modifier.weight(1f))
        ButtonPlaceholder()
    }
}

/**
 * Uses 4dp corners unless a shape is passed. Only the ad block and the button bar pass 12dp.
 */
@Composable
fun ShimmeringSpacer(
    modifier: Modifier,
    shape: Shape = RoundedCornerShape(4.dp)
) {
    // The shimmer is applied last, so it draws within the area left after the caller's size and
    // padding, using the given shape; 2000 is passed on unchanged.
    AppSpacer(
        modifier = modifier
            .shimmer(
                AppTheme.colors.background.neutral.secondary,
                shape,
                2000
            )
    )
}
