/*
 * Draws a card with a header row, a horizontally scrolling row of tab chips and, when the active
 * tab holds zero items, an empty-state view. Every click is reported upward through the single
 * onAction callback. The composable keeps no selection of its own, so after OnTabChanged the
 * caller must pass a new activeTab for the highlight, the scroll and the empty state to change.
 * ChipItem draws one chip and animates its colours between the selected and unselected looks.
 */
package by.zalrezo.fenvatia.ui.screen.history.compose.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource

import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.modifiers.zalrezoBorder
import by.zalrezo.compose.designsystem.modifiers.zalrezoClip
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.resources.R

import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer

import app.vas.bump.VasAction
import app.vas.bump.FenvaTiaAdvertInfo
import app.vas.bump.FenvaTiaEmptyState
import app.vas.bump.VasTab

import app.theme.tokens.ZalrezoTheme as KufarTheme

import icons.IconHolderB

import icons4.Question

import card.AppCardColumn as ZalrezoCardColumn

import ui.typography.emphasized

@Composable
internal fun FenvaTiaTabItem(
    activeTab: VasTab,
    tabs: List<VasTab>,
    advertInfo: FenvaTiaAdvertInfo,
    modifier: Modifier = Modifier,
    onAction: (VasAction) -> Unit,
) {
    // The effect restarts only when activeTab changes. scrollTo receives the position of activeTab
    // in tabs: the third tab gives 2, and a tab not in the list gives -1.
    val lazyListState = rememberScrollState()
    // Scrolls the chip row whenever the active tab changes
    LaunchedEffect(activeTab) { lazyListState.scrollTo(tabs.indexOf(activeTab)) }

    // The start padding is zero, so the chip row can scroll right to the card's edge. The header
    // row adds its own 16dp of horizontal padding instead.
    ZalrezoCardColumn(
        shape = KufarTheme.shapes.large,
        modifier = modifier.fillMaxWidth(),
        backgroundColor = KufarTheme.colors.background.neutral.primary,
        contentPadding = PaddingValues(
            start = 0.dp,
            top = 24.dp,
            bottom = 20.dp,
        ),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            ZalrezoText(
                text = stringResource(R.string.vas_history_list_header),
                style = emphasized(KufarTheme.typography.title),
            )
            // The clip comes before clickable, so the ripple stays inside the circle. The padding
            // comes after clickable, so the whole 28dp is tappable and the glyph draws at 20dp (28
            // minus 4 on each side).
            ZalrezoImage(
                zalrezoIcon = IconHolderB.Twotone.Question,
                modifier = Modifier
                    .size(28.dp)
                    .zalrezoClip(KufarTheme.shapes.circle)
                    .clickable(
                        interactionSource = remember(::MutableInteractionSource),
                        indication = ripple(color = KufarTheme.colors.background.accent.green.dark),
                        onClick = {
                            onAction(VasAction.OnShowInfoClicked)
                        },
                    )
                    .padding(4.dp),
                tint = KufarTheme.colors.icon.neutral.tertiary,
            )
        }
        KufarBackgroundSpacer(height = 12.dp)
        // This row shares its scroll state with the LaunchedEffect above. The 8dp spacer plus the
        // 8dp spacedBy gap puts the first chip 16dp from the edge, which lines it up with the
        // header. The trailing spacer does the same after the last chip.
        Row(
            modifier = Modifier.horizontalScroll(lazyListState),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            KufarBackgroundSpacer(width = 8.dp)
            for (tab in tabs) {
                ChipItem(tab, tab == activeTab, onAction)
            }
            KufarBackgroundSpacer(width = 8.dp)
        }
        // Only an empty tab shows an empty state. Active maps to NoActive and Completed maps to
        // NoCompleted, and both receive the same three advert flags. Any other VasTab subtype
        // yields null, so nothing extra is drawn.
        if (activeTab.vasAmount == 0) {
            val emptyState = when (activeTab) {
                is VasTab.Active -> {
                    FenvaTiaEmptyState.NoActive(
                        advertInfo.isActive,
                        advertInfo.canBeProlonged,
                        advertInfo.canBeActivated,
                    )
                }

                is VasTab.Completed -> {
                    FenvaTiaEmptyState.NoCompleted(
                        advertInfo.isActive,
                        advertInfo.canBeProlonged,
                        advertInfo.canBeActivated,
                    )
                }

                else -> {
                    null
                }
            }
            if (emptyState != null) {
                KufarBackgroundSpacer(height = 12.dp)
                // The limit flag is passed separately from the state object, so it reaches the
                // view for either empty-state kind.
                FenvaTiaEmptyView(emptyState, Modifier.padding(horizontal = 16.dp), advertInfo.isLimitExceed, onAction)
            }
        }
    }
}

@Composable
private fun ChipItem(
    tab: VasTab,
    selected: Boolean,
    onAction: (VasAction) -> Unit,
) {
    // Each colour animates on its own toward its new target when selected flips. On a tab switch,
    // the old chip fades out while the new one fades in.
    val backgroundColor by animateColorAsState(
        if (selected) KufarTheme.colors.background.accent.green.base else Color.Transparent,
    )
    val borderColor by animateColorAsState(
        if (selected) Color.Transparent else KufarTheme.colors.border.neutral.tertiary,
    )
    val titleColor by animateColorAsState(
        if (selected) KufarTheme.colors.text.inverse.primary else KufarTheme.colors.text.neutral.primary,
    )
    val badgeColor by animateColorAsState(
        if (selected) KufarTheme.colors.icon.neutral.tertiary else KufarTheme.colors.text.neutral.secondary,
    )

    // The background uses the circle shape, while the border and clip use roundAll(40.dp).
    // Clipping before clickable keeps the ripple inside the rounded outline. The padding after
    // clickable makes the whole chip, padding included, respond to taps.
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .zalrezoBackground(backgroundColor, KufarTheme.shapes.circle)
            .zalrezoBorder(borderColor, 1.dp, KufarTheme.shapes.roundAll(40.dp))
            .zalrezoClip(KufarTheme.shapes.roundAll(40.dp))
            .clickable(
                interactionSource = remember(::MutableInteractionSource),
                indication = ripple(color = KufarTheme.colors.background.accent.green.dark),
                onClick = { onAction(VasAction.OnTabChanged(tab)) },
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        ZalrezoText(
            text = stringResource(tab.tabTitle),
            color = titleColor,
            style = KufarTheme.typography.label,
        )
        // The badge text comes from the tab itself and sits 4dp after the title. Its colour
        // changes with selection separately from the title's colour.
        ZalrezoText(
            text = tab.badgeText(),
            color = badgeColor,
            style = KufarTheme.typography.label,
        )
    }
}
