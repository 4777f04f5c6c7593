/*
 * Draws circular placeholders: a neutral secondary circle with a centred icon tinted in the
 * disabled colour. ZalrezoPlaceholder accepts any icon. ZalrezoProfilePlaceholder chooses between
 * two fixed icons from a flag and repeats the same layout, so both share the 68 dp circle and 38
 * dp icon defaults.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.icons3.ProfileIcon
import app.theme.tokens.ZalrezoTheme
import app.icons.ShopIcon
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import icons.IconDefaults
import icons.IconHolderB

/**
 * With the defaults, the 38 dp icon leaves 15 dp of circle on each side, since (68 − 38) / 2 = 15.
 */
@Composable
fun ZalrezoPlaceholder(
    icon: ImageVector = ProfileIcon.getProfile(IconHolderB.Sharp),
    size: Dp = 68.dp,
    iconSize: Dp = 38.dp,
) {
    // The size modifier comes before the background, so the circle covers exactly size by size.
    Box(
        modifier = Modifier
            .size(size)
            .zalrezoBackground(color = ZalrezoTheme.colors.background.neutral.secondary, shape = ZalrezoTheme.shapes.circle),
        contentAlignment = Alignment.Center,
    ) {
        // The disabled tint is applied whatever icon is passed in.
        ZalrezoImage(
            zalrezoIcon = icon,
            modifier = Modifier.size(size = iconSize),
            tint = ZalrezoTheme.colors.icon.neutral.disabled,
        )
    }
}

@Composable
fun ZalrezoProfilePlaceholder(
    isProfile: Boolean = false,
    size: Dp = 68.dp,
    iconSize: Dp = 38.dp,
) {
    // isProfile = true selects the bounding-box icon; false (the default) falls back to the same
    // profile icon ZalrezoPlaceholder uses.
    val icon = if (isProfile) IconDefaults.ShopIcon
    else ProfileIcon.getProfile(IconHolderB.Sharp)

    // Same layout as ZalrezoPlaceholder, so the two variants match in size and colours.
    Box(
        modifier = Modifier
            .size(size)
            .zalrezoBackground(color = ZalrezoTheme.colors.background.neutral.secondary, shape = ZalrezoTheme.shapes.circle),
        contentAlignment = Alignment.Center,
    ) {
        // Both icon choices get the same disabled tint.
        ZalrezoImage(
            zalrezoIcon = icon,
            modifier = Modifier.size(size = iconSize),
            tint = ZalrezoTheme.colors.icon.neutral.disabled,
        )
    }
}
