/*
 * Defines a reusable piece of row content for an advert card: a caption text followed by a small
 * icon drawn upside down. It is kept as a single lambda in an object, so every caller gets the
 * same lambda instance rather than a new one built at each use. The caller supplies the row that
 * holds it.
 */
package by.zalrezo.newdesign.myads.ui.ads.compose.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R as ResourcesR
import icons.VasIcons
import ui.typography.regular
import app.theme.tokens.ZalrezoTheme as KufarTheme
import app.icons4.Bump

internal object AdvertCardSingletons {
    /**
     * The lambda runs in a RowScope, so it only places its two children side by side and must be
     * passed into a row-based slot.
     */
    val cardContent: @Composable RowScope.() -> Unit = {
        zalrezoText(
            text = stringResource(id = ResourcesR.string.myads_advert_down_title_new),
            color = KufarTheme.colors.text.neutral.primary,
            style = KufarTheme.typography.caption.regular()
        )
        ZalrezoImage(
            modifier = Modifier
                .size(16.dp)
                .graphicsLayer {
                    // Turning the icon 180 degrees about both the X and Y axes flips it vertically
                    // and horizontally, which is the same as one 180 degree turn in the plane. The
                    // 16 dp icon is shown upside down without being mirrored.
                    rotationX = 180f
                    rotationY = 180f
                },
            zalrezoIcon = VasIcons.Bump,
            tint = KufarTheme.colors.icon.neutral.primary
        )
    }
}
