/*
 * Draws placeholders for missing images: a box filled with a themed background and one tinted icon
 * centred in it. Three wrappers choose the icon and colours and pass them to
 * ZalrezoPhotoPlaceholder, which does all the drawing.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.themedBackground
import app.icons3.CameraIcon
import app.icons3.ProfileIcon
import icons.IconHolderB
import app.theme2.ThemeColor
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
fun ZalrezoAvatarPlaceholder(
    size: Dp = 24.dp,
) {
    ZalrezoPhotoPlaceholder(
        size = size,
        zalrezoIcon = ProfileIcon.getProfile(IconHolderB.Sharp),
        iconTint = ThemeColor(AppTheme.colors.icon.neutral.tertiary),
        backgroundColor = ThemeColor(AppTheme.colors.background.neutral.secondary)
    )
}

/**
 * This is the only wrapper that lets the caller override the background. Its default,
 * background.surface.secondary, differs from the neutral.secondary that the other wrappers use.
 */
@Composable
fun ZalrezoGalleryImagePlaceholder(
    size: Dp = 120.dp,
    backgroundColor: ThemeColor = ThemeColor(AppTheme.colors.background.surface.secondary)
) {
    ZalrezoPhotoPlaceholder(
        size = size,
        zalrezoIcon = CameraIcon.getCamera(IconHolderB.Sharp),
        iconTint = ThemeColor(AppTheme.colors.icon.neutral.tertiary),
        backgroundColor = backgroundColor
    )
}

@Composable
fun ZalrezoImagePlaceholder(size: Dp) {
    ZalrezoPhotoPlaceholder(
        size = size,
        zalrezoIcon = CameraIcon.getCamera(IconHolderB.Sharp),
        iconTint = ThemeColor(AppTheme.colors.icon.neutral.tertiary),
        backgroundColor = ThemeColor(AppTheme.colors.background.neutral.secondary)
    )
}

@Composable
fun ZalrezoPhotoPlaceholder(
    size: Dp,
    zalrezoIcon: ImageVector,
    iconTint: ThemeColor,
    backgroundColor: ThemeColor,
    contentDescription: String = "",
) {
    // The Box fills all the space its parent allows, so the placeholder's outer bounds come from
    // the caller's constraints. The size parameter sets only the icon's size. For example, the
    // gallery default of 120.dp gives a 120dp icon inside a box as large as its parent.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .themedBackground(backgroundColor.color),
        contentAlignment = Alignment.TopStart,
    ) {
        // align(Alignment.Center) overrides the Box's TopStart contentAlignment for this child,
        // which keeps the icon centred.
        ZalrezoIcon(
            imageVector = zalrezoIcon,
            modifier = Modifier
                .align(Alignment.Center)
                .size(size),
            tint = iconTint.color,
            contentDescription = contentDescription
        )
    }
}
