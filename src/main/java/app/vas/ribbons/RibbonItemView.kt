/*
 * Draws one ribbon item as a clickable bordered card. A top row shows the title in a colored
 * BrisaRaView with the price pushed to the far end. Below it comes either a promocode label or a
 * blank 20 dp gap. A tap anywhere on the card calls onClick.
 */
package app.vas.ribbons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import card.AppCardColumn as ZalrezoCardColumn
import app.theme.tokens.ZalrezoTheme
import app.theme2.themeColor
import app.vas.ui2.PromocodeLabel
import app.vas2.VasItem
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import ui.typography.toTextStyle
import brisara.BrisaRaView

@Suppress("LongMethod")
@Composable
fun RibbonItemView(
    ribbonItem: VasItem.RibbonItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first and then given full width, 16 dp side and 4 dp
    // vertical margins and a test tag; contentPadding is zero, so the children set their own
    // insets.
    ZalrezoCardColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .testTag("VasRibbonsItem"),
        shape = ZalrezoTheme.shapes.large,
        backgroundColor = ZalrezoTheme.colors.background.primary,
        borderWidth = 1.dp,
        borderColor = ZalrezoTheme.colors.border.neutral.base,
        contentPadding = PaddingValues(0.dp),
        enabled = true,
        onClick = onClick
    ) {
        // A start padding of zero keeps the title ribbon against the card's left edge, while the
        // top and end get 20 dp.
        Row(
            modifier = Modifier.padding(
                start = 0.dp,
                top = 20.dp,
                end = 20.dp
            )
        ) {
            BrisaRaView(
                text = ribbonItem.title,
                color = ribbonItem.ribbonColor.themeColor().toArgb().toLong()
            )
            // The weighted spacer takes all leftover width, which pushes the price to the end of
            // the row.
            Spacer(modifier = Modifier.weight(1f))
            ZalrezoTextNew(
                text = ribbonItem.price,
                style = ZalrezoTheme.typography.H3
            )
        }
        // Either branch closes the card's bottom: the label ignores the parent's padding, and
        // otherwise a 20 dp spacer mirrors the row's top padding.
        if (ribbonItem.hasPromocode) {
            PromocodeLabel(modifier = Modifier.ignoreParentsPadding())
        } else {
            ZalrezoBackgroundSpacer(height = 20.dp)
        }
    }
}
