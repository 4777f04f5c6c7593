/*
 * Renders an ad's text block as a column: optional title, optional subtitle, a price line, then a
 * fixed 12 dp gap and the caller's content slot. Each text is skipped when null or empty. The
 * price line takes one of two shapes, chosen by whether a discount object is present. The green
 * card tint is controlled separately by the isDiscounted flag, so the flag and the discount object
 * can be set independently.
 */
package by.zalrezo.newdesign.myads.ui.ads.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.newdesign.myads.ui.data.MyAdsItem
import card.AppCard as ZalrezoCard
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import ui.typography.ZalrezoTextStyle
import ui.typography.medium
import ui.typography.regular
import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * Title, subtitle and price block of an ad. With a [discount] the price row shows the
 * struck-through discounted price text, the price and the discount percentage badge.
 * [content] is placed below the block.
 */
@Composable
fun AdvertDescription(
    isDiscounted: Boolean,
    title: String?,
    subtitle: String?,
    price: String?,
    discount: MyAdsItem.DiscountedPrice?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = { }
) {
    // The tint depends only on isDiscounted, not on discount; e.g. isDiscounted = true with
    // discount = null gives a green background around a plain price.
    val backgroundColor = if (isDiscounted)
        KufarTheme.colors.background.accentSubtle.green.light
    else
        Color.Transparent

    // The background is applied before padding, so the tint also covers the 4 dp inner margin.
    Column(
        modifier = modifier
            .zalrezoBackground(backgroundColor, KufarTheme.shapes.card)
            .padding(4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title may wrap to two lines before ellipsizing, while the subtitle and prices are
        // limited to one line.
        if (!title.isNullOrEmpty()) {
            zalrezoText(
                text = title,
                style = KufarTheme.typography.subtitle,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(bottom = 2.dp)
            )
        }

        if (!subtitle.isNullOrEmpty()) {
            zalrezoText(
                text = subtitle,
                color = KufarTheme.colors.text.neutral.secondary,
                style = KufarTheme.typography.body.medium(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(bottom = 4.dp)
            )
        }

        // A null or empty price hides the whole price line even when discount is set, so the badge
        // never appears without a price.
        if (!price.isNullOrEmpty()) {
            if (discount == null) {
                zalrezoText(
                    text = price,
                    style = KufarTheme.typography.caption.regular(),
                    maxLines = 1,
                )
            } else {
                // Both price texts align by baseline despite their different styles; the badge
                // card has no baseline modifier, so the row's vertical alignment centers it.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    zalrezoText(
                        text = discount.formattedPrice,
                        modifier = Modifier.alignByBaseline(),
                        color = KufarTheme.colors.text.neutral.secondary,
                        style = ZalrezoTextStyle(
                            KufarTheme.typography.body.medium().textStyle.copy(
                                textDecoration = TextDecoration.LineThrough
                            )
                        ),
                        maxLines = 1,
                    )
                    KufarBackgroundSpacer(width = 4.dp)
                    zalrezoText(
                        text = price,
                        modifier = Modifier.alignByBaseline(),
                        color = KufarTheme.colors.text.accent.green.base,
                        style = KufarTheme.typography.caption.regular(),
                        maxLines = 1,
                    )
                    KufarBackgroundSpacer(width = 4.dp)
                    ZalrezoCard(
                        shape = KufarTheme.shapes.small,
                        backgroundColor = KufarTheme.colors.background.accent.green.base,
                        contentPadding = PaddingValues(2.dp),
                    ) {
                        // The badge text is concatenated as-is; e.g. a discount value of 15 yields
                        // "-15%".
                        zalrezoText(
                            text = "-" + discount.discount + "%",
                            color = KufarTheme.colors.text.inverse.primary,
                            style = KufarTheme.typography.label.regular(),
                        )
                    }
                }
            }
        }

        // The spacer is always added, so the content sits 12 dp below the top padding even when no
        // text is shown.
        KufarBackgroundSpacer(height = 12.dp)
        content()
    }
}
