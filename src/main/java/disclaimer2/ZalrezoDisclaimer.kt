/*
 * Draws disclaimer cards in three sizes. Each size is built on ZalrezoCard and takes every color
 * from a ZalrezoDisclaimerColors argument, which defaults to zalrezoDisclaimerBlackColors(). Each
 * card places an optional leading icon and then a column of optional title, description and action
 * text. Any of these is skipped when its argument is null, and the icon's spacer goes with it. The
 * sizes differ in card shape, icon size, gaps and text styles, and in whether a trailing content
 * row is offered and how it is laid out.
 */
package disclaimer2

import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.annotatedText
import app.theme.tokens.ZalrezoTheme
import androidx.compose.ui.graphics.vector.ImageVector
import icons.IconHolderB
import card.AppCard as ZalrezoCard
import app.icons3.Info
import ui.typography.bold
import ui.typography.medium

/**
 * This is the largest variant, with a large shape, a 24.dp icon and a bold headline title. Its
 * trailing Row is always laid out, even with the default empty content. Because that empty Row is
 * still a child of the Column, spacedBy puts a 4.dp gap after the last text line.
 */
@Composable
fun ZalrezoDisclaimerBig(
    modifier: Modifier = Modifier,
    icon: ImageVector? = IconHolderB.Sharp.Info,
    title: String? = null,
    text: AnnotatedString? = null,
    actionText: String? = null,
    colors: ZalrezoDisclaimerColors = zalrezoDisclaimerBlackColors(),
    contentPadding: PaddingValues = PaddingValues(16.dp),
    content: @Composable RowScope.() -> Unit = {},
    onActionClick: () -> Unit = {}
) {
    // Alignment.Top keeps the icon level with the first line of text instead of centring it
    // against a tall text column.
    ZalrezoCard(
        modifier,
        shape = ZalrezoTheme.shapes.large,
        backgroundColor = colors.backgroundColor.color,
        borderColor = colors.cardStrokeColor.color,
        contentPadding = contentPadding,
        verticalAlignment = Alignment.Top
    ) {
        // With a null icon both the image and its 8.dp spacer are dropped, so the text starts
        // right at the content padding edge.
        icon?.let {
            ZalrezoImage(
                zalrezoIcon = it,
                modifier = Modifier.size(24.dp),
                tint = colors.iconTintColor.color
            )
            ZalrezoBackgroundSpacer(width = 8.dp)
        }
        // weight(1f) gives the column all the width left over after the icon, so long text wraps
        // inside the card instead of pushing past it.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            title?.let {
                ZalrezoTextNew(
                    text = it,
                    color = colors.titleColor.color,
                    style = ZalrezoTheme.typography.headline.bold()
                )
            }

            text?.let {
                // The description is an AnnotatedString, so it goes through annotatedText, while
                // the plain String title and action use ZalrezoTextNew.
                annotatedText(
                    text = it,
                    color = colors.descriptionColor.color,
                    style = ZalrezoTheme.typography.body.medium()
                )
            }

            // Only this text is clickable, not the card; onActionClick is never called unless
            // actionText is non-null.
            actionText?.let {
                ZalrezoTextNew(
                    text = it,
                    color = colors.clickableTextColor.color,
                    style = ZalrezoTheme.typography.body.medium(),
                    modifier = Modifier.clickable {
                        onActionClick()
                    }
                )
            }

            // The content lambda runs in RowScope, so callers can use weight on their children.
            // fillMaxWidth with 8.dp spacing spreads those children across the full column width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                content()
            }
        }
    }
}

/**
 * This is the smallest variant, with a small shape, a 16.dp icon, 2.dp line spacing, 8.dp default
 * padding and no content slot. defaultMinSize(minWidth = 90.dp) only sets a minimum where the
 * incoming constraints leave it unset, so an explicit width in modifier still applies.
 */
@Composable
fun ZalrezoDisclaimerCompact(
    modifier: Modifier = Modifier,
    colors: ZalrezoDisclaimerColors = zalrezoDisclaimerBlackColors(),
    icon: ImageVector? = IconHolderB.Sharp.Info,
    title: String? = null,
    text: AnnotatedString? = null,
    clickableText: String? = null,
    contentPadding: PaddingValues = PaddingValues(8.dp),
    onClick: () -> Unit = {}
) {
    // The caller's modifier comes first in the chain, so the 90.dp minimum is added after anything
    // the caller set.
    ZalrezoCard(
        modifier.defaultMinSize(minWidth = 90.dp),
        shape = ZalrezoTheme.shapes.small,
        backgroundColor = colors.backgroundColor.color,
        borderColor = colors.cardStrokeColor.color,
        contentPadding = contentPadding,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        icon?.let {
            ZalrezoImage(
                zalrezoIcon = it,
                modifier = Modifier.size(16.dp),
                tint = colors.iconTintColor.color
            )
            ZalrezoBackgroundSpacer(width = 4.dp)
        }

        // This column has no weight, unlike the other variants, so it takes its measured width.
        // Together with Arrangement.Start, the card can stay narrow for short text.
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            title?.let {
                ZalrezoTextNew(
                    text = it,
                    color = colors.titleColor.color,
                    style = ZalrezoTheme.typography.title
                )
            }

            text?.let {
                annotatedText(
                    text = it,
                    color = colors.descriptionColor.color,
                    style = ZalrezoTheme.typography.bodySmall
                )
            }

            // clickableText and onClick do the job that actionText and onActionClick do elsewhere.
            // onClick fires only from taps on this text, so it is never called when clickableText
            // is null.
            clickableText?.let {
                ZalrezoTextNew(
                    text = it,
                    color = colors.clickableTextColor.color,
                    style = ZalrezoTheme.typography.bodySmall,
                    modifier = Modifier.clickable {
                        onClick()
                    }
                )
            }
        }
    }
}

/**
 * Same layout as ZalrezoDisclaimerBig with smaller icon and text styles; the content row appears
 * only when content is given.
 */
@Composable
fun ZalrezoDisclaimerSmall(
    modifier: Modifier = Modifier,
    colors: ZalrezoDisclaimerColors = zalrezoDisclaimerBlackColors(),
    icon: ImageVector? = IconHolderB.Sharp.Info,
    title: String? = null,
    description: AnnotatedString? = null,
    actionText: String? = null,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    content: (@Composable RowScope.() -> Unit)? = null,
    onActionClick: () -> Unit = {}
) {
    // This variant keeps the large shape and 16.dp default padding of ZalrezoDisclaimerBig but
    // uses the title and bodySmall styles of ZalrezoDisclaimerCompact.
    ZalrezoCard(
        modifier,
        shape = ZalrezoTheme.shapes.large,
        backgroundColor = colors.backgroundColor.color,
        borderColor = colors.cardStrokeColor.color,
        contentPadding = contentPadding,
        verticalAlignment = Alignment.Top
    ) {
        // Icon 18.dp plus 6.dp spacer puts the text 24.dp from the content start, against 32.dp in
        // ZalrezoDisclaimerBig and 20.dp in ZalrezoDisclaimerCompact.
        icon?.let {
            ZalrezoImage(
                zalrezoIcon = it,
                modifier = Modifier.size(18.dp),
                tint = colors.iconTintColor.color
            )
            ZalrezoBackgroundSpacer(width = 6.dp)
        }
        // As in ZalrezoDisclaimerBig, weight(1f) lets the text column fill the width left after
        // the icon.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            title?.let {
                ZalrezoTextNew(
                    text = it,
                    color = colors.titleColor.color,
                    style = ZalrezoTheme.typography.title
                )
            }

            description?.let {
                annotatedText(
                    text = it,
                    color = colors.descriptionColor.color,
                    style = ZalrezoTheme.typography.bodySmall
                )
            }

            // onActionClick is tied to this text only and is never called when actionText is null.
            actionText?.let {
                ZalrezoTextNew(
                    text = it,
                    color = colors.clickableTextColor.color,
                    style = ZalrezoTheme.typography.bodySmall,
                    modifier = Modifier.clickable {
                        onActionClick()
                    }
                )
            }

            // Unlike ZalrezoDisclaimerBig, content is nullable here, so no empty Row is laid out
            // when no content is given.
            content?.let {
                // The top padding of 8.dp adds to the column's 4.dp spacing, so the content row
                // sits 12.dp below the text above it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    it()
                }
            }
        }
    }
}
