/*
 * Composables that build top app bars themed from AppTheme. CustomToolbar and Toolbar use the
 * Material TopAppBar. ToolbarNew and ToolbarNewCustomizable use the Material3 TopAppBar inside a
 * Box, so that an optional 1dp Separator can be laid over the bar's bottom edge. Every bar takes a
 * click callback or caller content. None keeps state. DesignSystemText and ThemeText are aliases
 * of the same text widget.
 */
package scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as DesignSystemText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoIcon as ThemeIcon
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as ThemeText
import compose.widgets.dividers.ZalrezoMaxWidthDivider as Separator
import icons.IconHolderB
import androidx.compose.ui.graphics.vector.ImageVector as IconVector
import app.icons.basic.ArrowLeft
import ui.typography.ZalrezoTextStyle as TextSpec
import app.theme.tokens.ZalrezoTheme as AppTheme
import androidx.compose.material3.TopAppBar as Material3TopAppBar

/** Toolbar whose row content is supplied by the caller. */
@Composable
fun CustomToolbar(
    contentPadding: PaddingValues,
    backgroundColor: Color = AppTheme.colors.background.primary,
    elevation: Dp = 2.dp,
    content: @Composable RowScope.() -> Unit
) {
    // Uses the Material RowScope overload, so the caller lays out every item in the row. The
    // padding is passed through unchanged, so any inset has to come from the caller.
    TopAppBar(
        backgroundColor = backgroundColor,
        elevation = elevation,
        contentPadding = contentPadding,
        content = content
    )
}

/** Toolbar consists of a navigation button and a title. */
@Composable
fun Toolbar(
    title: String,
    elevation: Dp = 2.dp,
    textStyle: TextSpec = AppTheme.typography.H4,
    onButtonClick: () -> Unit
) {
    // Uses the Material slot overload. The background is fixed to the theme's primary background,
    // and the navigation slot always holds the ArrowLeft icon from IconHolderB. Only the
    // elevation, the title style and the click handler can change.
    TopAppBar(
        backgroundColor = AppTheme.colors.background.primary,
        title = {
            ThemeText(title, style = textStyle)
        },
        navigationIcon = {
            IconButton(onClick = onButtonClick) {
                ThemeIcon(IconHolderB.ArrowLeft)
            }
        },
        elevation = elevation
    )
}

/** Toolbar with an optional title, an icon button and an optional divider at the bottom. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToolbarNew(
    title: String?,
    icon: IconVector? = IconHolderB.ArrowLeft,
    iconTint: Color = AppTheme.colors.icon.neutral.primary,
    textStyle: TextSpec = AppTheme.typography.H4,
    showDivider: Boolean = true,
    buttonAtEnd: Boolean = false,
    onButtonClick: () -> Unit
) {
    // Because the bar and the divider share this Box, the divider is drawn over the bar instead of
    // being stacked below it.
    Box {
        // The button is built once so the same instance can go into either slot. When icon is null
        // it emits nothing, so for example icon = null with buttonAtEnd = true gives a bar with
        // only a title.
        val button = @Composable {
            if (icon != null) {
                IconButton(onClick = onButtonClick) {
                    ThemeIcon(icon, tint = iconTint)
                }
            }
        }
        // The button goes into the actions slot instead of the navigation slot when buttonAtEnd is set
        Material3TopAppBar(
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = AppTheme.colors.background.primary
            ),
            title = {
                title?.let { DesignSystemText(it, style = textStyle) }
            },
            navigationIcon = {
                if (!buttonAtEnd) button()
            },
            actions = {
                if (buttonAtEnd) button()
            }
        )
        // Aligned to BottomCenter of the Box, so the divider sits on the bar's bottom edge.
        if (showDivider) {
            Separator(Modifier.align(Alignment.BottomCenter), height = 1.dp)
        }
    }
}

/** Toolbar with caller-supplied title content, a navigation icon button and an optional divider. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToolbarNewCustomizable(
    icon: IconVector? = IconHolderB.ArrowLeft,
    showDivider: Boolean = true,
    content: @Composable () -> Unit,
    onButtonClick: () -> Unit
) {
    // Same Box and divider layout as ToolbarNew. Here the navigation button is always in the
    // leading slot, and nothing is ever placed in the actions slot.
    Box {
        Material3TopAppBar(
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = AppTheme.colors.background.primary
            ),
            title = {
                content()
            },
            navigationIcon = {
                IconButton(onClick = onButtonClick) {
                    // The tint is fixed to the theme's primary neutral icon colour and cannot be
                    // changed by the caller.
                    ThemeIcon(icon, tint = AppTheme.colors.icon.neutral.primary)
                }
            }
        )
        if (showDivider) {
            Separator(Modifier.align(Alignment.BottomCenter), height = 1.dp)
        }
    }
}
