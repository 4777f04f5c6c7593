/*
 * Draws one history entry as a rounded card: RaltaVioHistoryItem stacks an ads block, a full-width
 * divider and a price block, forwarding the item's ads, cost and balance. AdsBlock gives each ad a
 * row with its name, a tappable id that reports the id to the caller's callback, and a copy icon
 * that hands the id to a toast helper with the copied message. PriceBlock splits the width into
 * equal cost and balance halves separated by a vertical divider. No block holds state; everything
 * arrives through parameters.
 */
package by.zalrezo.vas.ui.screen.raltavio.history.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsVerticalPadding
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import androidx.compose.foundation.layout.padding as zalrezoPadding
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import by.zalrezo.vas.ui.screen.raltavio.history.data.RaltaVioHistoryAds
import app.util.ToastHelper as ClipboardHelper
import colors.smartBumpDivider
import app.icons.basic.Copy
import icons.IconHolderB
import raltavio.history.intent.HistoryListItem
import ui.typography.emphasized
import ui.typography.regular
import app.theme.tokens.ZalrezoTheme as KufarTheme
import compose.widgets.dividers.ZalrezoMaxWidthDivider as KufarDivider
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import compose.widgets.dividers.ZalrezoDivider as KufarVerticalDivider

/**
 * Lays out the ads top to bottom inside 12dp vertical padding, so an empty list yields just 24dp
 * of padding and no rows. The context is read here because the copy click lambda runs outside
 * composition and cannot read LocalContext itself.
 */
@Composable
private fun AdsBlock(list: List<RaltaVioHistoryAds>, onAdClick: (String) -> Unit) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
    ) {
        list.forEachIndexed { index, ad ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The name gets only the width left after the spacer and the id chip, which keep
                // their natural size. A long name is therefore cut to one line with an ellipsis
                // instead of pushing the chip off the row.
                zalrezoText(
                    text = ad.name,
                    modifier = Modifier
                        .weight(1f),
                    color = KufarTheme.colors.text.neutral.primary,
                    style = KufarTheme.typography.body,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                KufarSpacer(
                    width = 16.dp,
                )

                Row(
                    modifier = Modifier
                        .zalrezoBackground(
                            color = KufarTheme.colors.background.neutral.secondary,
                            shape = KufarTheme.shapes.medium
                        )
                        .zalrezoPadding(4.dp, 2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Modifier order matters here. Clip comes before clickable, which confines the
                    // press ripple to the small shape. Padding comes after clickable, which puts
                    // the 4dp inside the touch area and enlarges the target around the text.
                    zalrezoText(
                        text = ad.adId,
                        modifier = Modifier
                            .clip(KufarTheme.shapes.small.shape)
                            .clickable {
                                onAdClick(ad.adId)
                            }
                            .padding(4.dp),
                        color = KufarTheme.colors.text.accent.green.base,
                        style = KufarTheme.typography.body.emphasized(),
                    )
                    KufarSpacer(
                        width = 8.dp,
                    )

                    // size(20.dp) fixes the whole tappable box, and the later 4dp padding is taken
                    // from inside it, so the icon itself is drawn in 12dp.
                    ZalrezoImage(
                        zalrezoIcon = IconHolderB.Copy,
                        modifier = Modifier
                            .size(20.dp)
                            .clip(KufarTheme.shapes.small.shape)
                            .clickable {
                                // Copies the ad id to the clipboard
                                ClipboardHelper.showToast(context, ad.adId, R.string.vas_raltavio_history_copied)
                            }
                            .padding(4.dp),
                        tint = KufarTheme.colors.icon.neutral.secondary,
                    )
                }
            }
            // Spacers go only between rows, so n ads get n - 1 gaps: three ads give two 10dp gaps,
            // and a single ad gives none.
            if (index != list.lastIndex)
                KufarSpacer(
                    height = 10.dp,
                )
        }
    }
}

@Composable
private fun PriceBlock(cost: String, balance: String) {
    // IntrinsicSize.Min bounds the row to its tallest child's minimum height. This gives the
    // divider's fillMaxHeight a finite height to fill instead of an unbounded one.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
            .height(IntrinsicSize.Min)
    ) {
        // Both halves use weight(1f), so cost and balance each get half the width left after the
        // 1dp divider, whatever their text lengths. SpaceBetween pins the label left and the value
        // right within each half.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            zalrezoText(
                text = stringResource(R.string.vas_raltavio_history_list_cost),
                color = KufarTheme.colors.text.neutral.primary,
                style = KufarTheme.typography.body,
            )
            zalrezoText(
                text = cost,
                style = KufarTheme.typography.heading.regular(),
            )
        }

        // The 12dp passed here equals the outer row's vertical padding, so keep the two values
        // equal if either changes.
        KufarVerticalDivider(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp)
                .ignoreParentsVerticalPadding(12.dp),
            color = KufarTheme.colors.smartBumpDivider
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            zalrezoText(
                text = stringResource(R.string.vas_raltavio_history_list_balance),
                color = KufarTheme.colors.text.neutral.primary,
                style = KufarTheme.typography.body,
            )
            zalrezoText(
                text = balance,
                style = KufarTheme.typography.heading.regular(),
            )
        }
    }
}

@Composable
fun RaltaVioHistoryItem(historyItem: HistoryListItem.Item, onHistoryAdClick: (String) -> Unit) {
    // Padding is applied before the background, so the card is inset 16dp on both sides and the
    // 8dp bottom gap stays outside the coloured shape, separating consecutive items.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 8.dp)
            .zalrezoBackground(
                color = KufarTheme.colors.background.neutral.secondary,
                shape = KufarTheme.shapes.medium
            )
    ) {
        AdsBlock(
            historyItem.ads,
            onHistoryAdClick
        )
        // This divider is drawn even when the ads list is empty.
        KufarDivider()
        PriceBlock(
            cost = historyItem.cost,
            balance = historyItem.balance
        )
    }
}
