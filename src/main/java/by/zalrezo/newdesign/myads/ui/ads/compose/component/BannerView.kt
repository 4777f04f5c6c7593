/*
 * Places an existing ad banner view inside Compose, fading and expanding it in when `visible`
 * turns true and fading and shrinking it out when it turns false. The caller creates, loads and
 * owns the banner, and this function only hosts it.
 */
package by.zalrezo.newdesign.myads.ui.ads.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import by.zalrezo.compose.designsystem.animation.ZalrezoAnimatedVisibility
import by.zalrezo.compose.designsystem.animation.expandIn
import by.zalrezo.compose.designsystem.animation.fadeIn
import by.zalrezo.compose.designsystem.animation.fadeOut
import by.zalrezo.compose.designsystem.animation.shrinkOut
import by.zalrezo.re.ui.R
import com.yandex.mobile.ads.banner.BannerAdView

@Composable
internal fun BannerView(bannerView: BannerAdView, visible: Boolean) {
    ZalrezoAnimatedVisibility(
        visible = visible,
        enterTransition = fadeIn + expandIn,
        exitTransition = fadeOut + shrinkOut
    ) {
        // The factory hands back the caller's banner rather than building a new view. Because the
        // background is applied before the padding, the whole 120 dp strip is filled with the
        // surface colour, and the banner gets the inner 104 dp.
        AndroidView(
            factory = { bannerView },
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .background(colorResource(id = R.color.secondary_surface))
                .padding(vertical = 8.dp)
        )
    }
}
