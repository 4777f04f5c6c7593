/*
 * Builds tab composables on top of Material 3 Tab. One base tab draws a one-line title in a padded
 * row and then runs an optional trailing slot. Each variant calls the base and fills that slot
 * with a dot, a "new" badge or a counter. Variants pass on text, scrollable, size, selected and
 * onClick, and leave testTag and textAlign at their defaults. The selected flag sets both the
 * title colour and the tab's selected content colour.
 */
package app.ui.tab

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import badge.ZalrezoNewBadge
import by.zalrezo.compose.designsystem.modifiers.zalrezoClip
import by.zalrezo.compose.designsystem.widgets.tab.model.ZalrezoTabSize
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import counters.ZalrezoPrimaryCounter
import counters.ZalrezoSecondaryCounter
import badge.ZalrezoDot
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import app.theme.tokens.ZalrezoTheme
import ui.typography.medium

/**
 * The title always fits on one line and is cut with an ellipsis. When scrollable is true it keeps
 * its own width and no longer fills the row.
 */
@Composable
public fun ZalrezoTab(
    text: String,
    testTag: String = "",
    scrollable: Boolean = false,
    size: ZalrezoTabSize = ZalrezoTabSize.S,
    textAlign: TextAlign = TextAlign.Center,
    selected: Boolean,
    onClick: () -> Unit,
    content: (@Composable RowScope.() -> Unit)? = null
) {
    // The clip is applied before the test tag, so the tab is drawn inside the theme's medium
    // shape.
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = Modifier
            .zalrezoClip(ZalrezoTheme.shapes.medium)
            .testTag(testTag),
        selectedContentColor = ZalrezoTheme.colors.text.accent.green.base
    ) {
        // The vertical padding is uneven, 16dp above and 10dp below, with 12dp on each side.
        Row(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 10.dp)
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ZalrezoTextNew(
                text = text,
                // Outside scrollable rows the title takes the remaining width
                modifier = if (!scrollable) Modifier.weight(1f) else Modifier,
                color = if (selected) ZalrezoTheme.colors.text.neutral.primary else ZalrezoTheme.colors.text.neutral.secondary,
                style = size.zalrezoTextStyle.medium(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                textAlign = textAlign,
            )
            // The slot runs in the Row's scope after the title, so its items sit beside the title
            // and can use Row modifiers such as align. A null slot adds nothing.
            content?.invoke(this)
        }
    }
}
/**
 * Adds a red dot, 6dp by default, pinned to the row's top edge rather than centred, with 2dp of
 * space on each side.
 */
@Composable
public fun ZalrezoTabWithBadge(
    text: String,
    scrollable: Boolean = false,
    size: ZalrezoTabSize = ZalrezoTabSize.S,
    selected: Boolean,
    onClick: () -> Unit,
    badgeSize: Dp = 6.dp
) {
    ZalrezoTab(
        text = text,
        scrollable = scrollable,
        size = size,
        selected = selected,
        onClick = onClick,
    ) {
        ZalrezoDot(
            modifier = Modifier.align(Alignment.Top),
            size = badgeSize,
            padding = PaddingValues(horizontal = 2.dp),
            color = ZalrezoTheme.colors.background.accent.red.base
        )
    }
}
/**
 * The "new" badge is always shown after the title, with no condition.
 */
@Composable
public fun ZalrezoTabWithNewBadge(
    text: String,
    scrollable: Boolean = false,
    size: ZalrezoTabSize = ZalrezoTabSize.S,
    selected: Boolean,
    onClick: () -> Unit
) {
    ZalrezoTab(
        text = text,
        scrollable = scrollable,
        size = size,
        selected = selected,
        onClick = onClick,
        content = { ZalrezoNewBadge() }
    )
}
/**
 * The counter's background defaults to the theme's green accent colour.
 */
@Composable
public fun ZalrezoTabWithPrimaryCounter(
    text: String,
    scrollable: Boolean = false,
    size: ZalrezoTabSize = ZalrezoTabSize.S,
    selected: Boolean,
    onClick: () -> Unit,
    counterText: String = "",
    counterColor: Color = ZalrezoTheme.colors.background.accent.green.base
) {
    ZalrezoTab(
        text = text,
        scrollable = scrollable,
        size = size,
        selected = selected,
        onClick = onClick
    ) {
        // A blank or empty counter text draws nothing at all, spacer included, so the tab looks
        // like a plain ZalrezoTab.
        if (counterText.isNotBlank()) {
            // A 6dp gap keeps the counter from touching the title.
            KufarBackgroundSpacer(width = 6.dp)
            ZalrezoPrimaryCounter(counter = counterText, backgroundColor = counterColor)
        }
    }
}

/**
 * As in the primary variant, a blank counterText adds nothing.
 */
@Composable
public fun ZalrezoTabWithSecondaryCounter(
    text: String,
    scrollable: Boolean = false,
    size: ZalrezoTabSize = ZalrezoTabSize.S,
    selected: Boolean,
    onClick: () -> Unit,
    counterText: String = "",
    dotSize: Dp = 3.dp
) {
    ZalrezoTab(
        text = text,
        scrollable = scrollable,
        size = size,
        selected = selected,
        onClick = onClick
    ) {
        if (counterText.isNotBlank()) {
            // The dot has the default 3dp size and 4dp of space on each side, and it separates the
            // title from the secondary counter.
            ZalrezoDot(
                size = dotSize,
                padding = PaddingValues(horizontal = 4.dp)
            )
            ZalrezoSecondaryCounter(counter = counterText)
        }
    }
}
