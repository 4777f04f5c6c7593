/*
 * Renders one VIP offer as a bordered card that sends every tap to onClick. The card shows a
 * tinted header row with icon, title and price, then the description, and a promocode label only
 * when the item has one. An outer Box stacks the padded card column with an optional new-item
 * badge, which is drawn over the card because it is the later child.
 */
package vas.vip.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import badge.ZalrezoNewBadge as NewBadge
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.resources.R
import card.AppCardColumn as ZalrezoCardColumn
import coil.compose.AsyncImage
import app.theme2.themeColor
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import ui.typography.toKufarTextStyle
import app.theme.tokens.ZalrezoTheme as KufarTheme
import app.vas.ui2.VasDescriptionView
import app.vas.ui2.PromocodeLabel as VasPromocodeLabelView
import app.vas2.VasItem

/**
 * The caller's modifier goes to the inner Column, not the outer Box, so it shapes the card area
 * while the badge still aligns to the full-width Box.
 */
@Composable
@Suppress("FunctionNaming")
fun VipItemView(
    vipItem: VasItem.VipItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp)
        ) {
            // The testTag lets UI tests find the card, and enabled is fixed to true so onClick
            // works for every item; 6 dp contentPadding insets all children.
            ZalrezoCardColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("VasVipItem"),
                shape = KufarTheme.shapes.card,
                borderColor = KufarTheme.colors.border.neutral.base,
                borderWidth = 1.dp,
                backgroundColor = KufarTheme.colors.background.surface.primary,
                contentPadding = PaddingValues(6.dp),
                enabled = true,
                onClick = onClick
            ) {
                // The header is at least 48 dp tall, tinted with the item's own headerColor
                // through themeColor and clipped to the medium shape.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 48.dp)
                        .zalrezoBackground(
                            color = vipItem.headerColor.themeColor(),
                            shape = KufarTheme.shapes.medium
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Shows the bundled VIP icon until iconUrl loads, cropped into 24 dp and
                        // marked decorative by the null description.
                        AsyncImage(
                            model = vipItem.iconUrl,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            placeholder = painterResource(R.drawable.vas_ic_vip),
                            contentScale = ContentScale.Crop,
                        )
                        // Weight 1f gives the title all width left after the icon, the price and
                        // two 10 dp gaps, pinning the price to the row's end.
                        ZalrezoTextNew(
                            text = vipItem.title,
                            style = toKufarTextStyle(KufarTheme.typography.body),
                            modifier = Modifier.weight(1f),
                        )
                        ZalrezoTextNew(text = vipItem.price, style = toKufarTextStyle(KufarTheme.typography.body))
                    }
                }
                KufarSpacer(height = 10.dp)
                VasDescriptionView(
                    text = vipItem.description,
                    modifier = Modifier.padding(start = 10.dp, end = 10.dp)
                )
                KufarSpacer(height = 4.dp)
                if (vipItem.hasPromocode) {
                    // The 6 dp passed to ignoreParentsPadding equals the card's contentPadding on
                    // every side.
                    VasPromocodeLabelView(
                        modifier = Modifier.ignoreParentsPadding(horizontal = 6.dp, vertical = 6.dp)
                    )
                }
            }
        }
        if (vipItem.isNew) {
            // The card sits 16 dp in from each side and 4 dp down, so with 8 dp end padding the
            // badge reaches 8 dp past the card's right edge and rises 4 dp above it.
            NewBadge(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = 8.dp),
            )
        }
    }
}
