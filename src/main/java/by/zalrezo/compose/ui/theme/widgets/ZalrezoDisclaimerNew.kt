/*
 * Draws a full-width disclaimer row: an optional tinted icon tile on the left, then a column of
 * optional title, clickable annotated text and a link-styled description. The style picks the
 * colour set used for the tile background and the icon tint. Each section appears only when its
 * argument is non-null, and the description also needs its click handler.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import ui.typography.ZalrezoColors

/**
 * onAnnotatedTextClick defaults to a no-op, so annotated text can be shown without a handler,
 * whereas a null onDescriptionClick hides the description entirely.
 */
@Composable
fun ZalrezoDisclaimerNew(
    modifier: Modifier = Modifier,
    style: ZalrezoDisclaimerStyle,
    icon: ImageVector? = null,
    title: String? = null,
    annotatedText: AnnotatedString? = null,
    description: String? = null,
    onDescriptionClick: ((Int) -> Unit)? = null,
    onAnnotatedTextClick: (Int) -> Unit = ::ignoreIndex,
) {
    val colors = ZalrezoDisclaimerDefaults.getZalrezoDisclaimerColors(style)

    // fillMaxWidth comes before the caller's modifier, so the row stays full width and caller
    // modifiers such as padding act inside that width.
    Row(
        modifier = Modifier.fillMaxWidth().then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        icon?.let {
            // The 48dp tile with 12dp padding on every side leaves 24dp for the glyph: 48 - 2 * 12
            // = 24.
            ZalrezoImage(
                zalrezoIcon = icon,
                modifier = Modifier
                    .height(48.dp)
                    .width(48.dp)
                    .background(
                        color = colors.backgroundColor.color,
                        shape = ZalrezoTheme.shapes.card.shape,
                    )
                    .padding(12.dp),
                tint = colors.iconTintColor.color,
            )
            // The gap belongs to the icon block, so with no icon the text starts at the row's left
            // edge.
            KufarBackgroundSpacer(width = 12.dp)
        }

        // weight(1f) gives the column the width left after the icon and spacer, so long text wraps
        // inside the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            title?.let {
                ZalrezoText(
                    text = title,
                    modifier = Modifier.padding(bottom = 4.dp),
                    style = ZalrezoColors.titleTextStyle(ZalrezoTheme.typography.title),
                )
            }

            annotatedText?.let {
                clickableText(
                    text = it,
                    modifier = if (description != null && onDescriptionClick != null) {
                        Modifier.padding(
                            bottom = 16.dp
                        )
                    } else {
                        Modifier
                    },
                    style = ZalrezoTheme.typography.body,
                    onClickText = onAnnotatedTextClick
                )
            }

            description?.let {
                // A description passed without a handler draws nothing.
                if (onDescriptionClick != null) {
                    clickableText(
                        text = AnnotatedString(description),
                        modifier = Modifier.fillMaxWidth(),
                        style = ZalrezoColors.linkTextStyle(ZalrezoTheme.typography.body),
                        // clickableText has no decoration colour: the link keeps its style's colour.
                        onClickText = onDescriptionClick
                    )
                }
            }

        }
    }

}

/**
 * Default for onAnnotatedTextClick; the index is discarded.
 */
private fun ignoreIndex(index: Int) {}
