/*
 * Builds the top header of a bottom sheet, which has a drag handle, a title or image area and a
 * round close button that calls the caller's lambda. Two overloads, one taking an AnnotatedString
 * and one taking a String, only choose the title composable and then hand every other argument to
 * the private Header layout. The third overload has its own layout: a resource image centered
 * behind a column that holds the handle and the close button. All three draw the background with
 * the given shape, which defaults to zero bottom corners.
 */
package by.zalrezo.compose.designsystem.widgets.bottomsheet

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsVerticalPadding
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.modifiers.zalrezoClip
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage as ZalrezoResourceImageNew
import by.zalrezo.compose.ui.theme.widgets.annotatedText
import card.AppCardBox as ZalrezoCardBox
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import compose.widgets.dividers.ZalrezoHeightSpacer as KufarVerticalSpacer

import app.icons.basic.CloseBold
import app.theme.tokens.ZalrezoTheme as KufarTheme
import icons.IconHolderB
import shapes.ZalrezoShape
import ui.typography.emphasized
import ui.typography.toKufarTextStyle

/**
 * Shared header layout: an optional drag handle above a row with the given content and a close button.
 */
@Composable
private fun Header(
    modifier: Modifier,
    content: @Composable RowScope.() -> Unit,
    backgroundColor: Color,
    shape: ZalrezoShape = KufarTheme.shapes.zeroBottomCorners(),
    showIcon: Boolean,
    isAccent: Boolean,
    isClickable: Boolean = true,
    onCloseButtonClick: () -> Unit,
) {
    // The modifier order matters: the background is drawn before the 16dp horizontal padding, so
    // the color fills the full width and only the children are inset.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .zalrezoBackground(backgroundColor, shape)
                .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With the handle, the space above the row is 12 + 4 + 16 = 32dp. Without it, only the
        // 16dp spacer below remains.
        if (showIcon) {
            KufarBackgroundSpacer(height = 12.dp)
            Box(
                Modifier
                    .size(width = 32.dp, height = 4.dp)
                    .zalrezoBackground(KufarTheme.colors.icon.neutral.tertiary, KufarTheme.shapes.circle),
            )
        }
        KufarBackgroundSpacer(height = 16.dp)
        Row(
            modifier =
                Modifier
                    .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The callers give the title weight(1f), so it takes all width left after the 12dp
            // spacer and the 42dp button. This pushes the button to the end even though the row is
            // arranged from the start.
            content()
            KufarBackgroundSpacer(width = 12.dp)
            // The button is a 42dp circle. When isAccent is false its fill equals the header
            // background, so only the icon is visible. When isClickable is false the button is
            // still drawn, but clicks do nothing.
            Box(
                modifier =
                    Modifier
                        .ignoreParentsHorizontalPadding(8.dp)
                        .ignoreParentsVerticalPadding(8.dp)
                        .size(42.dp)
                        .zalrezoClip(KufarTheme.shapes.circle)
                        .zalrezoBackground(if (isAccent) KufarTheme.colors.background.inverse.secondary else backgroundColor)
                        .clickable(enabled = isClickable, onClick = { onCloseButtonClick() }),
                contentAlignment = Alignment.Center,
            ) {
                // The 28dp icon switches to the inverse tint together with the accent fill, so it
                // stays visible against that fill.
                ZalrezoImageNew(
                    imageVector = IconHolderB.CloseBold,
                    modifier = Modifier.size(28.dp),
                    tint = if (isAccent) KufarTheme.colors.icon.inverse.secondary else KufarTheme.colors.icon.neutral.tertiary,
                )
            }
        }
        // The 12dp bottom spacer closes the header below the row, whatever the title's height.
        KufarBackgroundSpacer(height = 12.dp)
    }
}

/**
 * This overload takes a required styled title, so callers must name title to reach it. It is
 * visible only inside the module.
 */
@Composable
internal fun ZalrezoBottomSheetHeader(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    backgroundColor: Color = KufarTheme.colors.background.neutral.primary,
    shape: ZalrezoShape = KufarTheme.shapes.zeroBottomCorners(),
    showIcon: Boolean = true,
    isAccent: Boolean = false,
    isClickable: Boolean = true,
    onCloseButtonClick: () -> Unit,
) {
    Header(
        modifier = modifier,
        content = {
            annotatedText(
                text = title,
                modifier = Modifier.weight(1f),
                style = KufarTheme.typography.title.emphasized().toKufarTextStyle(),
            )
        },
        backgroundColor = backgroundColor,
        shape = shape,
        showIcon = showIcon,
        isAccent = isAccent,
        isClickable = isClickable,
        onCloseButtonClick = onCloseButtonClick,
    )
}

/**
 * All parameters except onCloseButtonClick have defaults here, so a call with only the close
 * lambda resolves to this overload. With the default text the title is empty and the row shows
 * just the button.
 */
@Composable
fun ZalrezoBottomSheetHeader(
    modifier: Modifier = Modifier,
    text: String = "",
    backgroundColor: Color = KufarTheme.colors.background.neutral.primary,
    shape: ZalrezoShape = KufarTheme.shapes.zeroBottomCorners(),
    showIcon: Boolean = true,
    isAccent: Boolean = false,
    isClickable: Boolean = true,
    onCloseButtonClick: () -> Unit,
) {
    Header(
        modifier = modifier,
        content = {
            ZalrezoTextNew(
                text = text,
                modifier = Modifier.weight(1f),
                style = KufarTheme.typography.title.emphasized().toKufarTextStyle(),
            )
        },
        backgroundColor = backgroundColor,
        shape = shape,
        showIcon = showIcon,
        isAccent = isAccent,
        isClickable = isClickable,
        onCloseButtonClick = onCloseButtonClick,
    )
}

/**
 * This overload does not use Header. It always draws the accent-style close button and always
 * keeps it enabled, and it needs an explicit background color.
 */
@Composable
internal fun ZalrezoBottomSheetHeader(
    modifier: Modifier = Modifier,
    shape: ZalrezoShape = KufarTheme.shapes.zeroBottomCorners(),
    showIcon: Boolean = true,
    paddingValues: PaddingValues = PaddingValues(0.dp),
    backgroundColor: Color,
    @DrawableRes iconResId: Int,
    iconSize: Float,
    onCloseButtonClick: () -> Unit,
) {
    // The Box stacks its children in order, so the image is drawn first and the column with the
    // handle and button lies on top of it. The height follows the taller child.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .zalrezoBackground(backgroundColor, shape),
    ) {
        // Padding comes before size, so the padding adds to the footprint instead of shrinking the
        // image. For example, iconSize 100f with 10dp padding takes 120dp and sets the Box height.
        // Uneven padding moves the image off center.
        ZalrezoResourceImageNew(
            resId = iconResId,
            modifier =
                Modifier
                    .padding(paddingValues)
                    .size(iconSize.dp)
                    .align(Alignment.Center),
        )
        Column(
            modifier =
                Modifier
                    .fillMaxWidth(),
        ) {
            // The close button starts 16dp below the top in both branches: 12 plus either the 4dp
            // handle or the 4dp spacer. The column is then 12 + 4 + 32 = 48dp tall.
            KufarVerticalSpacer(height = 12.dp)
            if (showIcon) {
                Box(
                    Modifier
                        .size(width = 32.dp, height = 4.dp)
                        .align(Alignment.CenterHorizontally)
                        .zalrezoBackground(KufarTheme.colors.icon.neutral.tertiary, KufarTheme.shapes.circle),
                )
            } else {
                KufarVerticalSpacer(height = 4.dp)
            }
            // The button is aligned to the end with a 16dp inset. It uses zero content padding so
            // the icon is centered in the 32dp circle.
            ZalrezoCardBox(
                modifier =
                    Modifier
                        .align(Alignment.End)
                        .padding(end = 16.dp)
                        .size(32.dp),
                shape = KufarTheme.shapes.circle,
                backgroundColor = KufarTheme.colors.background.inverse.secondary,
                contentPadding = PaddingValues(0.dp),
                enabled = true,
                onClick = onCloseButtonClick,
                content = {
                    ZalrezoImageNew(
                        imageVector = IconHolderB.CloseBold,
                        tint = KufarTheme.colors.icon.inverse.secondary,
                    )
                },
            )
        }
    }
}
