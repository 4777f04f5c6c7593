/*
 * Draws a tappable card for a user or shop, with a 64 dp avatar, an optional online dot, a
 * centered text column and a trailing chevron. The card's onClick is onShopClick. The card's
 * height is set to IntrinsicSize.Max, which gives the text column's fillMaxHeight a bounded height
 * to fill, so Arrangement.Center can center its lines against the avatar.
 */
package usercard.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsVerticalPadding
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoProfilePlaceholder
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCard
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import icons.IconDefaults
import icons.BasicIcons
import icons.IconHolderB
import app.icons.ShopIcon
import app.icons.basic.ChevronBoldRight
import app.icons3.ProfileIcon
import app.theme.tokens.ZalrezoTheme
import ui.typography.withoutFontPadding

/**
 * isShop only picks the placeholder variant, isOnline toggles the status dot, and an empty
 * lastActivityText drops both its line and the 4 dp gap above it.
 */
@Composable
internal fun UserWidgetShopBlock(
    userName: String,
    avatar: String,
    isShop: Boolean,
    isOnline: Boolean,
    statusText: String,
    lastActivityText: String,
    onShopClick: () -> Unit
) {
    // IntrinsicSize.Max measures the children's largest intrinsic height first, so fillMaxHeight
    // in the column resolves to that height rather than to whatever the card is offered.
    ZalrezoCard(
        Modifier.height(IntrinsicSize.Max),
        onClick = onShopClick,
        backgroundColor = ZalrezoTheme.colors.background.surface.primary,
        elevation = 1.dp,
        contentPadding = PaddingValues(8.dp),
        enabled = true,
    ) {
        // The resulting icon is not used further.
        if (isShop) IconDefaults.ShopIcon else ProfileIcon.getProfile(IconHolderB.Sharp)
        Row {
            Box {
                // Both lambda slots get the same 64 dp placeholder for isShop, so the avatar box
                // keeps a 64 dp footprint whenever a placeholder is shown.
                ZalrezoAsyncImage(
                    avatar,
                    Modifier.size(64.dp),
                    ZalrezoTheme.shapes.medium,
                    { ZalrezoProfilePlaceholder(isShop, 64.dp) },
                    { ZalrezoProfilePlaceholder(isShop, 64.dp) },
                    ContentScale.Crop,
                )
                if (isOnline) {
                    // Aligned to the avatar box's bottom-end corner, with the two ignoreParents
                    // modifiers given 2 dp each.
                    OnlineStatusView(
                        Modifier
                            .ignoreParentsHorizontalPadding(2.dp)
                            .ignoreParentsVerticalPadding(2.dp)
                            .align(Alignment.BottomEnd)
                    )
                }
            }
            ZalrezoBackgroundSpacer(16.dp)
            // weight(1f) gives the column all width left after the avatar, both 16 dp spacers and
            // the chevron, so long text cannot push the chevron out of the row.
            Column(
                modifier = Modifier.fillMaxHeight().weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                ZalrezoText(
                    text = userName,
                    style = ZalrezoTheme.typography.H5.Bold.withoutFontPadding()
                )
                ZalrezoBackgroundSpacer(height = 4.dp)
                ZalrezoText(statusText, style = ZalrezoTheme.typography.caption.withoutFontPadding())
                // The spacer sits inside the check, so an empty string leaves no trailing 4 dp gap
                // under the status line.
                if (lastActivityText.isNotEmpty()) {
                    ZalrezoBackgroundSpacer(height = 4.dp)
                    // Unlike the name and status lines, this caption keeps its font padding.
                    ZalrezoText(lastActivityText, style = ZalrezoTheme.typography.caption)
                }
            }
            ZalrezoBackgroundSpacer(16.dp)
            // Centered on its own in the row, independent of the text column's height.
            ZalrezoImage(
                zalrezoIcon = BasicIcons.ChevronBoldRight,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = ZalrezoTheme.colors.icon.neutral.secondary,
            )
        }
    }
}
