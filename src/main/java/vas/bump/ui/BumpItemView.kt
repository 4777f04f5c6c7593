/*
 * Renders one bump offer as a clickable bordered card whose header row shows an icon, title and
 * price, followed by a description, an optional kufback line and an optional promocode label.
 * Below the card an optional "popular in category" strip may follow, and a new badge may overlay
 * the top-end corner. Every value shown is read from the given VasItem.BumpItem, and card clicks
 * are forwarded to onClick.
 */
package vas.bump.ui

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import badge.ZalrezoNewBadge as NewBadge
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.resources.R
import card.AppCardColumn as ZalrezoCardColumn
import coil.compose.AsyncImage
import app.theme2.themeColor
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.toKufarTextStyle
import app.vas2.VasItem
import app.vas.ui2.PromocodeLabel
import app.vas.ui2.VasBottomLabelView
import app.vas.ui2.VasDescriptionView
import app.vas.ui2.VasKufbackView

/**
 * The caller's modifier is chained into both the padded column and the card, so whatever it
 * carries applies at both levels.
 */
@Composable
fun BumpItemView(
    bumpItem: VasItem.BumpItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Box exists so the new badge can be layered over the column. It fills the width on its
    // own, independent of the caller's modifier.
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Stacks the card and the optional bottom strip. The 16dp horizontal inset applies to them
        // but not to the badge, which is aligned against the Box.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .testTag("VasBumpItem"),
        ) {
            // Has a 6dp content padding and a 1dp neutral border, and is always enabled, so every
            // tap on the card reaches onClick.
            ZalrezoCardColumn(
                modifier = modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
                shape = KufarTheme.shapes.card,
                backgroundColor = KufarTheme.colors.background.primary,
                borderWidth = 1.dp,
                borderColor = KufarTheme.colors.border.neutral.base,
                enabled = true,
                onClick = onClick,
                contentPadding = PaddingValues(6.dp),
                content = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .defaultMinSize(minHeight = 48.dp)
                            .zalrezoBackground(
                                color = bumpItem.headerColor.themeColor(),
                                shape = KufarTheme.shapes.medium,
                            )
                            .padding(horizontal = 10.dp)
                            .testTag("VasBumpItem"),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Coil loads iconUrl asynchronously and crops it into a 24dp square. The
                        // null content description leaves the icon out of accessibility
                        // announcements.
                        AsyncImage(
                            modifier = Modifier.size(24.dp),
                            model = bumpItem.iconUrl,
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                        )

                        // weight(1f) gives the title all width left after the icon, price and 10dp
                        // gaps, which pushes the price against the row's end.
                        ZalrezoTextNew(
                            modifier = Modifier.weight(1f),
                            text = bumpItem.title,
                            style = KufarTheme.typography.body.toKufarTextStyle(),
                        )

                        ZalrezoTextNew(
                            text = bumpItem.price,
                            style = KufarTheme.typography.body.toKufarTextStyle(),
                        )
                    }

                    KufarBackgroundSpacer(height = 10.dp)
                    VasDescriptionView(
                        text = bumpItem.description,
                        modifier = Modifier.padding(horizontal = 10.dp),
                    )

                    (bumpItem.kufback)?.let {
                        // The spacer sits inside the let, so a null kufback removes the 6dp gap
                        // along with the view.
                        KufarBackgroundSpacer(height = 6.dp)
                        VasKufbackView(
                            kufbackAmount = it,
                            modifier = Modifier.padding(horizontal = 10.dp),
                        )
                    }

                    KufarBackgroundSpacer(height = 4.dp)

                    if (bumpItem.hasPromocode) {
                        // The 6dp offsets equal the card's 6dp contentPadding.
                        PromocodeLabel(
                            modifier = Modifier.ignoreParentsPadding(
                                horizontal = 6.dp, vertical = 6.dp,
                            ),
                        )
                    }
                },
            )

            // Drawn outside the card, below it, and tinted with selectionColor rather than the
            // themed header colour.
            if (bumpItem.popularInCategory) {
                VasBottomLabelView(
                    text = stringResource(id = R.string.vas_popular_in_category),
                    backgroundColor = bumpItem.selectionColor,
                )
            }
        }

        // Declared after the Column inside the Box, so the badge draws above the card. With 8dp
        // end padding it sits 8dp from the Box edge, while the card is inset 16dp.
        if (bumpItem.isNew) {
            NewBadge(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = 8.dp),
            )
        }

    }
}
