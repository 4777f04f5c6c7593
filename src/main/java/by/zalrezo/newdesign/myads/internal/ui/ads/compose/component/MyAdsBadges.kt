/*
 * Renders small badges for an ad. MyAdsBadges places icon badges in a row, and MyAdsBadgesPro
 * stacks text chips in a column with an optional icon below them. Both read three flags and emit
 * nothing when none of the flags they check is set, so callers need no empty check of their own.
 * Every badge is drawn by BadgeText or BadgeIcon: text chips get a 20 dp minimum width and icons a
 * fixed 20 dp size, both using theme colors.
 */
package by.zalrezo.newdesign.myads.internal.ui.ads.compose.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.DeliveryIcon
import app.icons.LanvoMex
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import icons.IconDefaults
import icons.VasIcons
import app.theme2.ZalrezoColor
import app.theme.tokens.ZalrezoTheme as KufarTheme
import app.icons4.Installment

@Composable
fun MyAdsBadges(
    showDelivery: Boolean,
    showInstallment: Boolean,
    showLanvoMex: Boolean,
    modifier: Modifier = Modifier
) {
    // Skipping the Row when all flags are false matters because sizeIn would still reserve an
    // empty 20 by 20 dp box.
    if (showDelivery || showInstallment || showLanvoMex) {
        // With two icons the row is 20 + 8 + 20 = 48 dp wide, and with three it is 76 dp.
        Row(
            modifier = modifier.sizeIn(minWidth = 20.dp, minHeight = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            if (showDelivery) {
                // Delivery is the only badge given an explicit tint. The other icons use
                // BadgeIcon's default color.
                BadgeIcon(IconDefaults.DeliveryIcon, KufarTheme.colors.icon.accent.green.base)
            }

            if (showInstallment) {
                BadgeIcon(VasIcons.Installment)
            }

            if (showLanvoMex) {
                BadgeIcon(IconDefaults.LanvoMex)
            }
        }
    }
}

@Composable
fun MyAdsBadgesPro(
    showDelivery: Boolean,
    showInstallment: Boolean,
    showLanvoMex: Boolean,
    modifier: Modifier = Modifier
) {
    // The column is shown only when there is at least one text badge
    if (showDelivery || showInstallment) {
        // Centering horizontally lines the 20 dp icon up under the wider text chips, which are
        // separated by 4 dp.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (showDelivery) {
                BadgeText(R.string.myads_delivery_in_rb)
            }

            if (showInstallment) {
                BadgeText(R.string.ad_installment)
            }

            if (showLanvoMex) {
                BadgeIcon(IconDefaults.LanvoMex)
            }
        }
    }
}

@Composable
fun BadgeText(@StringRes textRes: Int) {
    // This neutral secondary color fills the chip shape behind the caption text.
    val colors = KufarTheme.colors.background.neutral.secondary

    // Background is applied before padding, so the small shape also covers the 6 dp horizontal and
    // 2 dp vertical inset. A one-character label still forms a chip at least 20 dp wide.
    zalrezoText(
        text = stringResource(textRes),
        modifier = Modifier
            .defaultMinSize(minWidth = 20.dp)
            .zalrezoBackground(colors, KufarTheme.shapes.small)
            .padding(horizontal = 6.dp, vertical = 2.dp),
        style = KufarTheme.typography.caption,
        textAlign = TextAlign.Center,
    )
}

/**
 * Draws the icon at a fixed 20 dp square, tinted with the given color or the main color by
 * default.
 */
@Composable
fun BadgeIcon(
    icon: ImageVector,
    color: Color = ZalrezoColor.mainColor.color,
) {
    ZalrezoImage(
        zalrezoIcon = icon,
        modifier = Modifier.size(20.dp),
        tint = color,
    )
}
