/*
 * Draws one selectable limit-package option as a clickable card. The card holds an icon, the
 * title, the price with an optional discount badge and description, and a radio button. The item's
 * isSelected flag sets both the card background and the radio state. The card and the radio button
 * both call the same onClick, so the caller decides what a selection does and supplies the new
 * item state.
 */
package app.vas.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeColorSchemeToken
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import card.AppCard as ZalrezoCard
import app.icons.BuyPackageIcon
import app.theme.tokens.ZalrezoTheme
import app.vas2.VasItem
import icons.IconDefaults
import compose.widgets.dividers.ZalrezoWidthSpacer as ZalrezoPanelSpacerNew
import compose.radiobutton.ZalrezoRadioButton
import ui.badge.ZalrezoBadge
import ui.typography.bold
import ui.typography.medium
import badge2.BadgeSize as KufarBadgeSize

@Composable
fun VasLimitPackageItemView(
    limitPackage: VasItem.LimitPackageItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    // Read once so the background and the radio button reflect the same selection state.
    val isSelected = limitPackage.isSelected

    // A selected item gets the green accent background, and any other item gets the neutral
    // tertiary one.
    val backgroundColor = if (isSelected) {
        ZalrezoTheme.colors.background.accent.green.base
    } else {
        ZalrezoTheme.colors.background.neutral.tertiary
    }

    // The caller's modifier comes first, and full width plus 16dp horizontal and 4dp vertical
    // padding are added after it.
    val containerModifier = modifier
        .fillMaxWidth()
        .padding(
            horizontal = 16.dp,
            vertical = 4.dp
        )

    // The card is always enabled, so it can be tapped even when the item is already selected.
    ZalrezoCard(
        modifier = containerModifier,
        shape = ZalrezoTheme.shapes.medium,
        backgroundColor = backgroundColor,
        borderColor = ZalrezoTheme.colors.border.neutral.base,
        enabled = true,
        onClick = onClick
    ) {
        ZalrezoImageNew(
            imageVector = IconDefaults.BuyPackageIcon,
            modifier = Modifier.size(20.dp),
            tint = ZalrezoTheme.colors.icon.neutral.tertiary
        )
        ZalrezoPanelSpacerNew(width = 6.dp)
        // weight(1f) gives the title the width left over after the fixed parts, and maxLines = 1
        // keeps it on a single line.
        ZalrezoTextNew(
            text = limitPackage.title,
            style = ZalrezoTheme.typography.body.medium(),
            modifier = Modifier.weight(1f),
            maxLines = 1,
            textAlign = TextAlign.Start
        )

        ZalrezoPanelSpacerNew(width = 6.dp)

        // Aligns the price row and the optional description to the end edge.
        Column(
            horizontalAlignment = Alignment.End
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The badge is drawn only when a discount text is present.
                limitPackage.discount?.let {
                    ZalrezoBadge(
                        text = it,
                        size = KufarBadgeSize.Large,
                        colorScheme = ZalrezoBadgeColorSchemeToken.WATERMELON
                    )
                }
                // With no discount, the price uses the neutral primary text color.
                ZalrezoTextNew(
                    text = limitPackage.price,
                    style = ZalrezoTheme.typography.label.bold(),
                    // Discounted prices use the promo text color
                    color = limitPackage.discount?.let {
                        ZalrezoTheme.colors.text.discount
                    } ?: ZalrezoTheme.colors.text.neutral.primary
                )
            }
            // The description is drawn only when present and sits 4dp below the price row.
            limitPackage.discountDescription?.let {
                ZalrezoTextNew(
                    text = it,
                    modifier = Modifier.padding(top = 4.dp),
                    style = ZalrezoTheme.typography.caption,
                    textAlign = TextAlign.Start,
                    color = ZalrezoTheme.colors.text.neutral.secondary
                )
            }
        }

        ZalrezoPanelSpacerNew(width = 12.dp)

        // Shows the same selection state as the card and forwards taps to the caller's onClick.
        ZalrezoRadioButton(
            selected = limitPackage.isSelected,
            onClick = { onClick() }
        )
    }
}
