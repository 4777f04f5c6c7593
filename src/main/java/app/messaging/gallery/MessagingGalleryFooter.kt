/*
 * Lays out the footer of an image gallery: sender name and date, optional message text, an expand
 * chevron when needed and, for two or more images, a thumbnail strip. The caller owns the expanded
 * state, and the chevron only asks onTextExpand to flip it. TextSection's layout callback reports
 * ellipsis on the last line, and that sets the local flag which shows the chevron.
 */
package app.messaging.gallery

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoClickableImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.gallery.ui.compose.SmallGalleryImages
import app.icons.basic.ChevronBoldDown
import icons.BasicIcons
import ui.typography.ZalrezoColors
import compose.widgets.dividers.ZalrezoSpacer
import ui.typography.emphasized
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun MessagingGalleryFooter(
    userName: String,
    date: String,
    text: String?,
    images: List<Any>,
    selectedItemIndex: Int,
    expanded: Boolean,
    onTextExpand: (Boolean) -> Unit,
    onSelect: (index: Int) -> Unit,
) {
    // The expand icon is shown once the footer is expanded or the text got ellipsized
    var isTextExpandable by remember { mutableStateOf(false) }
    // The panel is at 0.6 alpha while collapsed and fully opaque when expanded. The change
    // animates over 300 ms.
    val backgroundAlpha by animateFloatAsState(
        if (expanded) 1f else 0.6f,
        tween(300),
        label = ""
    )
    // This one animated color paints both the text panel and the thumbnail strip, so the two fade
    // together.
    val backgroundColor = KufarTheme.colors.background.overlay.copy(alpha = backgroundAlpha)

    Column(Modifier.padding(top = 16.dp)) {
        // This weighted column takes the height left over after the strip, which keeps the strip
        // at the bottom.
        Column(Modifier.weight(1f)) {
            // The weighted filler pushes the text block to the bottom of the space above the
            // thumbnail strip.
            ZalrezoSpacer(Modifier.weight(1f))
            Column(Modifier.fillMaxWidth().background(backgroundColor).padding(16.dp)) {
                Row {
                    HeaderSection(Modifier.weight(1f), userName, date)
                    // The flag starts false, so the chevron first appears only after the text's
                    // layout callback has set it.
                    if (isTextExpandable) {
                        ExpandIcon(expanded = expanded) {
                            // This only requests the opposite state; this composable keeps no
                            // expanded state of its own.
                            onTextExpand(!expanded)
                        }
                    }
                }

                // Example: collapsed text of one line reports false and hides the chevron.
                // Collapsed text cut at line two reports true. Once expanded, expanded || it stays
                // true, so the chevron remains available to collapse the text.
                TextSection(
                    text = text,
                    expanded = expanded,
                    onEllipsized = { isTextExpandable = expanded || it },
                )
            }
        }

        // The thumbnail strip only appears when there are at least two images to switch between.
        if (images.size > 1) {
            Box(Modifier.fillMaxWidth().background(backgroundColor).padding(bottom = 16.dp)) {
                SmallGalleryImages(
                    modifier = Modifier.align(Alignment.Center),
                    models = images,
                    selected = selectedItemIndex,
                    onSelect = onSelect,
                )
            }
        }
    }
}

@Composable
private fun ExpandIcon(
    expanded: Boolean,
    onClick: () -> Unit,
) {
    // The angle is 0° when expanded and 180° when collapsed, so the down chevron points up while
    // the text is collapsed.
    val angle by animateFloatAsState(
        targetValue = if (expanded) 0f else 180f,
        animationSpec = tween(300),
        label = ""
    )

    ZalrezoClickableImage(
        zalrezoIcon = BasicIcons.ChevronBoldDown,
        modifier = Modifier.rotate(
            degrees = angle,
        ),
        tint = ZalrezoColors.onOverlay,
        onClick = onClick,
    )
}

@Composable
private fun HeaderSection(
    modifier: Modifier,
    userName: String,
    date: String,
) {
    Column(modifier) {
        zalrezoText(
            text = userName,
            color = ZalrezoColors.onOverlay,
            style = KufarTheme.typography.body.emphasized(),
        )
        zalrezoText(
            text = date,
            color = ZalrezoColors.onOverlay,
            style = KufarTheme.typography.caption,
        )
    }
}

@Composable
private fun TextSection(
    text: String?,
    expanded: Boolean,
    onEllipsized: (Boolean) -> Unit,
) {
    // Null or blank text renders nothing, so onEllipsized is never called and the expand icon
    // stays hidden.
    if (text.isNullOrBlank()) return

    // Collapsed text is capped at two lines with an ellipsis. Expanded text has no line limit and
    // can scroll. The callback checks only the last laid-out line, which is where an ellipsis
    // would appear.
    zalrezoText(
        text = text,
        modifier = Modifier.padding(top = 8.dp).verticalScroll(rememberScrollState()).animateContentSize(),
        color = ZalrezoColors.onOverlay,
        style = KufarTheme.typography.body,
        maxLines = if (expanded) Int.MAX_VALUE else 2,
        overflow = if (expanded) TextOverflow.Clip else TextOverflow.Ellipsis,
        onTextLayout = { onEllipsized(it.isLineEllipsized(it.lineCount - 1)) },
    )
}
