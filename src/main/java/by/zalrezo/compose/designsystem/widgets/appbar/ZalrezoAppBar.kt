package by.zalrezo.compose.designsystem.widgets.appbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.icons.basic.ArrowLeft
import app.icons.basic.CloseBold
import app.theme.tokens.ZalrezoTheme
import app.theme2.ZalrezoColor
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import icons.IconHolderB

/**
 * The screen's top bar: an optional title and the control that leaves the screen, chosen by
 * hideScreenType: a back arrow before the title, a close cross after it, or none.
 *
 * The leave action may be given as hideScreenAction, onBackClick or onClick (call sites use all
 * three names); the first one set among them runs when the control is tapped.
 */
@Composable
fun ZalrezoAppBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    hideScreenType: ZalrezoAppbarHideScreenType = ZalrezoAppbarHideScreenType.BACK,
    hideScreenAction: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    val action = hideScreenAction ?: onBackClick ?: onClick
    val iconColor = ZalrezoColor(ZalrezoTheme.colors.icon.neutral.primary)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .zalrezoBackground(ZalrezoTheme.colors.background.primary)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (hideScreenType == ZalrezoAppbarHideScreenType.BACK) {
            ZalrezoActionButton(
                zalrezoIcon = IconHolderB.ArrowLeft,
                iconColor = iconColor,
                onClick = action,
            )
        }
        ZalrezoText(
            text = title.orEmpty(),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            color = ZalrezoTheme.colors.text.neutral.primary,
            style = ZalrezoTheme.typography.H4,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        if (hideScreenType == ZalrezoAppbarHideScreenType.CLOSE) {
            ZalrezoCloseScreenIcon(
                icon = IconHolderB.CloseBold,
                iconColor = iconColor,
                onClick = action,
            )
        }
    }
}
