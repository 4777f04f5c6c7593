/*
 * Draws a screen with a toolbar, a row of two chips that pick a page, and the chosen page below
 * them. The selected page is saveable state owned by RaltaVioScreen. ChipsBlock reads it and
 * reports taps back through onPageSelected, which rewrites it, and the when block then composes
 * the matching page. RaltaVioChip builds one of two color sets from its selected flag and draws a
 * clickable card. The factory state and action handler go unchanged to whichever page is shown,
 * and the toolbar button sends Close through that same handler.
 */
package app.raltavio.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import by.zalrezo.resources.R
import by.zalrezo.vas.ui.screen.raltavio.data.RaltaVioPage
import by.zalrezo.vas.ui.screen.raltavio.history.compose.RaltaVioHistoryScreen
import by.zalrezo.vas.ui.screen.raltavio.switcher.compose.RaltaVioSwitcherScreen
import app.theme.tokens.ZalrezoTheme as KufarTheme
import androidx.compose.ui.res.stringResource as getString
import scaffold.ZalrezoScaffold
import scaffold.ToolbarNew as toolbarNew
import card.AppCard as ZalrezoCard
import app.theme2.ZalrezoColor
import by.zalrezo.vas.ui.screen.raltavio.data.RaltaVioCommonAction
import viewmodel.HistoryViewModelFactoryState
import compose.widgets.dividers.ZalrezoMaxWidthDivider as KufarMaxWidthDivider

@Composable
internal fun RaltaVioScreen(
    viewModelFactoryState: HistoryViewModelFactoryState,
    handleRaltaVioCommonAction: (RaltaVioCommonAction) -> Unit
) {
    // rememberSaveable keeps the chosen page across recreation such as rotation, and a new screen
    // starts on SWITCHER.
    var page: RaltaVioPage by rememberSaveable { mutableStateOf(RaltaVioPage.SWITCHER) }
    // This is the only writer of page, so ChipsBlock never holds the selection itself and only
    // reports the tapped page.
    val onPageChanged: (RaltaVioPage) -> Unit = { page = it }
    ZalrezoScaffold(
        topBar = {
            toolbarNew(
                title = getString(R.string.vas_raltavio),
                onButtonClick = { handleRaltaVioCommonAction(RaltaVioCommonAction.Close) }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding),
        ) {
            // The chips come first in the padded column, so they stay in place while the content
            // under them changes.
            ChipsBlock(
                page = page,
                onPageSelected = onPageChanged
            )
            // Only one page is composed at a time, so switching pages removes the other page from
            // composition and drops any state it kept with plain remember.
            when (page) {
                RaltaVioPage.SWITCHER -> RaltaVioSwitcherScreen(
                    viewModelFactoryState = viewModelFactoryState,
                    handleRaltaVioCommonAction = handleRaltaVioCommonAction
                )

                RaltaVioPage.HISTORY -> RaltaVioHistoryScreen(
                    viewModelFactoryState = viewModelFactoryState,
                    handleRaltaVioCommonAction = handleRaltaVioCommonAction
                )
            }
        }
    }
}

@Composable
private fun ChipsBlock(
    page: RaltaVioPage,
    onPageSelected: (RaltaVioPage) -> Unit,
) {
    Row(
        modifier = Modifier.padding(16.dp)
    ) {
        // Exactly one chip is selected because page holds a single value, and tapping the already
        // selected chip writes the same value, which changes nothing.
        RaltaVioChip(
            text = getString(R.string.vas_raltavio_page_main),
            selected = page == RaltaVioPage.SWITCHER,
            onClick = { onPageSelected(RaltaVioPage.SWITCHER) },
        )
        KufarBackgroundSpacer(16.dp)
        RaltaVioChip(
            text = getString(R.string.vas_raltavio_page_history),
            selected = page == RaltaVioPage.HISTORY,
            onClick = { onPageSelected(RaltaVioPage.HISTORY) },
        )
    }
    // It is emitted after the Row rather than inside it, so in the caller's Column it sits below
    // the chips.
    KufarMaxWidthDivider(color = KufarTheme.colors.border.neutral.tertiary)
}

@Composable
private fun RaltaVioChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // In the selected state the fill and stroke share the green accent, so the border blends into
    // the fill, and the text uses the neutral primary background color.
    val colors = if (selected) {
        RaltaVioChipColors(
            backgroundColor = ZalrezoColor(KufarTheme.colors.background.accent.green.base),
            strokeColor = ZalrezoColor(KufarTheme.colors.background.accent.green.base),
            textColor = ZalrezoColor(KufarTheme.colors.background.neutral.primary),
        )
    } else {
        // In the unselected state the fill is the neutral background, the border is the dark
        // neutral border and the text is the primary text color.
        RaltaVioChipColors(
            backgroundColor = ZalrezoColor(KufarTheme.colors.background.neutral.primary),
            strokeColor = ZalrezoColor(KufarTheme.colors.border.neutral.dark),
            textColor = ZalrezoColor(KufarTheme.colors.text.neutral.primary),
        )
    }
    // enabled is always true, so the selected chip also stays clickable.
    ZalrezoCard(
        shape = KufarTheme.shapes.medium,
        backgroundColor = colors.backgroundColor.color,
        borderColor = colors.strokeColor.color,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        enabled = true,
        onClick = onClick,
    ) {
        zalrezoText(
            text = text,
            color = colors.textColor.color,
            typography = KufarTheme.typography.body
        )
    }
}
