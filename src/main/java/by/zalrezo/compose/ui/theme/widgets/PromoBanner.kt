/*
 * Draws a promotional banner as a clickable card that is 70 dp tall and fills the available width.
 * The caller supplies only an optional modifier and the click handler, and the banner's content
 * comes from PromoBannerComposables.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import card.AppCardBox as KufarCardBox

@Composable
fun PromoBannerView(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // run makes PromoBannerComposables the receiver, so promoBannerContent below is read from that
    // object.
    PromoBannerComposables.run {
        // The caller's modifier is applied first. Because the height comes before the padding, the
        // 16 dp side insets fall inside the 70 dp row.
        KufarCardBox(
            modifier = modifier
                .fillMaxWidth()
                .height(70.dp)
                .padding(horizontal = 16.dp),
            contentPadding = PaddingValues(0.dp),
            rippleColor = Color.Transparent,
            onClick = onClick,
            content = promoBannerContent,
        )
    }
}
