/*
 * Draws one history entry as a card that opens and shuts, with the header always visible and a
 * details block below it. FenvaTiaView builds the card. FenvaTiaHeaderView shows the icon, the
 * title, a status chip and a chevron. While the item's isExpanded flag is set, the details block
 * shows FenvaTiaTimeView, which holds the duration and the bump schedule from
 * FenvaTiaBumpItemView, followed by a repeat button. The card's open state lives in the caller:
 * clicks go out through onAction, and the card changes only when a new item arrives with a
 * different isExpanded. The schedule list keeps its own local expand flag.
 */
package by.zalrezo.fenvatia.ui.screen.history.compose.component

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

import by.zalrezo.compose.designsystem.animation.ZalrezoAnimatedVisibility
import by.zalrezo.compose.designsystem.animation.expandIn
import by.zalrezo.compose.designsystem.animation.shrinkOut
import by.zalrezo.compose.designsystem.modifiers.zalrezoClip as clipToShape
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground as shapedBackground
import by.zalrezo.compose.designsystem.modifiers.zalrezoBorder as shapedBorder
import by.zalrezo.compose.ui.theme.widgets.annotatedText as ZalrezoAnnotatedText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoIcon
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.resources.R

import button.ButtonSize
import button.zalrezoAccentGreenButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButton
import card.AppCardColumn as ZalrezoCardColumn
import app.icons.basic.Check
import app.icons.basic.ChevronThinRight
import app.vas.bump.BumpTime
import app.vas.bump.FenvaTiaItemInfo
import app.vas.bump.VasAction
import icons.BasicIcons
import icons.IconHolderB
import icons.ZalrezoIcon as ButtonIcon
import icons4.Refresh
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.ZalrezoTextStyle

/**
 * Lists bump times aligned to the right edge and may cut the list down to four rows with a "show
 * all" row. Its expand flag is remembered without a key, so it is worked out once from the first
 * list's size and kept across recompositions even if a longer or shorter list arrives later. For
 * example, seven times start collapsed and show four rows plus "show all". After the list expands,
 * that row is removed, so this view never collapses it again.
 */
@Composable
private fun FenvaTiaBumpItemView(
    list: List<BumpTime>,
    modifier: Modifier = Modifier,
) {
    // Short lists (up to four bumps) start expanded, longer ones show only the first four
    var isExpanded by remember {
        mutableStateOf(list.size <= 4)
    }

    // Follows isExpanded, turning linearly from 0° when collapsed to 90° when expanded over 150
    // ms.
    val bumpExpandIconRotation by animateFloatAsState(
        targetValue = if (isExpanded) 90f else 0f,
        animationSpec = tween(
            durationMillis = 150,
            easing = LinearEasing,
        ),
        label = "",
    )

    // Collapsed only happens when there are more than four entries, so take(4) here always drops
    // rows; with seven times, rows 1–4 are shown and 5–7 are hidden.
    val showList = if (isExpanded) list else list.take(4)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.End,
    ) {
        showList.forEach { bumpItem ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only completed times get a check icon, so their rows are wider. The column's End
                // alignment keeps every time text lined up on the right despite this.
                if (bumpItem.isCompleted) {
                    ZalrezoIcon(
                        imageVector = BasicIcons.Check,
                        modifier = Modifier.size(16.dp),
                        tint = KufarTheme.colors.icon.neutral.tertiary,
                    )
                }

                // Completed times use the primary text colour and pending ones use tertiary, so
                // the two states differ even without the icon.
                ZalrezoText(
                    text = bumpItem.time,
                    modifier = Modifier,
                    color = if (bumpItem.isCompleted) {
                        KufarTheme.colors.text.neutral.primary
                    } else {
                        KufarTheme.colors.text.neutral.tertiary
                    },
                    style = KufarTheme.typography.body,
                )
            }
        }

        // Shown only while collapsed. The click flips the flag to true, which shows the whole list
        // and removes this row in the same recomposition.
        if (!isExpanded) {
            Row(
                modifier = Modifier
                    .padding(end = 12.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            color = KufarTheme.colors.background.neutral.secondary,
                        ),
                        enabled = true,
                        onClick = { isExpanded = !isExpanded },
                    ),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ZalrezoText(
                    text = stringResource(R.string.vas_history_show_all),
                    color = KufarTheme.colors.text.neutral.tertiary,
                    style = KufarTheme.typography.body,
                )
                ZalrezoIcon(
                    imageVector = BasicIcons.ChevronThinRight,
                    modifier = Modifier
                        .size(16.dp)
                        .rotate(bumpExpandIconRotation),
                    tint = KufarTheme.colors.icon.neutral.tertiary,
                )
            }
        }
    }
}

/**
 * Draws the always-visible part of an entry. isExpanded only sets the chevron's rotation, and this
 * view has no click handling of its own, so taps fall through to the enclosing card. The caller's
 * modifier goes on the inner header row, not on the outer column, which uses a fixed modifier.
 */
@Composable
fun FenvaTiaHeaderView(
    historyItem: FenvaTiaItemInfo,
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
) {
    val bumpExpandIconRotation by animateFloatAsState(
        targetValue = if (isExpanded) 90f else 0f,
        animationSpec = tween(
            durationMillis = 150,
            easing = LinearEasing,
        ),
        label = "",
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .ignoreParentsPadding(4.dp, 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clipToShape(KufarTheme.shapes.small)
                .padding(4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is optional; when iconUrl is null the title starts at the row's start edge.
            historyItem.iconUrl?.let {
                AsyncImage(
                    model = it,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    contentScale = ContentScale.Fit,
                )
            }

            // weight(1f) lets the title take all leftover width, which pushes the status chip and
            // chevron to the end of the row.
            ZalrezoText(
                text = historyItem.title,
                modifier = Modifier.weight(1f),
                style = KufarTheme.typography.title,
            )
            // isActive chooses both the chip text and its colour. An active entry shows the
            // "active" string on a light green chip. Any other entry shows the "completed" string
            // on a tertiary neutral chip with a check icon in front.
            val status = if (historyItem.isActive) {
                R.string.vas_history_active
            } else {
                R.string.vas_history_completed
            }
            val statusBackground = if (historyItem.isActive) {
                KufarTheme.colors.background.accentSubtle.green.light
            } else {
                KufarTheme.colors.background.neutral.tertiary
            }
            Row(
                modifier = Modifier
                    .shapedBackground(statusBackground, KufarTheme.shapes.chips)
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (!historyItem.isActive) {
                    ZalrezoIcon(
                        imageVector = BasicIcons.Check,
                        modifier = Modifier.size(20.dp),
                        tint = KufarTheme.colors.icon.neutral.secondary,
                    )
                }
                ZalrezoText(
                    text = stringResource(status),
                    style = KufarTheme.typography.body,
                )
            }

            // Turns 90° while the entry is open, using the same 150 ms linear tween as the
            // schedule list.
            ZalrezoIcon(
                imageVector = BasicIcons.ChevronThinRight,
                modifier = Modifier
                    .size(20.dp)
                    .rotate(bumpExpandIconRotation),
                tint = KufarTheme.colors.icon.neutral.tertiary,
            )
        }

        // Drawn below the header row only when a description exists. It is turned into an
        // annotated string so any markup in it is kept.
        historyItem.description?.let {
            ZalrezoAnnotatedText(
                text = it.toAnnotatedString(),
                modifier = Modifier.padding(start = 20.dp, top = 8.dp),
                color = KufarTheme.colors.text.neutral.secondary,
                style = KufarTheme.typography.body,
            )
        }
    }
}

/**
 * Shows a bordered box with two label/value rows: duration, and bump schedule. animateContentSize
 * is the last modifier, after the padding, so height changes from the schedule's "show all" slide
 * smoothly instead of jumping.
 */
@Composable
private fun FenvaTiaTimeView(
    historyItem: FenvaTiaItemInfo,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .shapedBorder(
                KufarTheme.colors.border.neutral.tertiary,
                1.dp,
                KufarTheme.shapes.medium,
            )
            .padding(12.dp)
            .animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The label takes the leftover width, so the value sits against the right edge of the
            // box.
            ZalrezoText(
                text = stringResource(R.string.vas_history_duration),
                modifier = Modifier.weight(1f),
                style = KufarTheme.typography.body,
            )
            ZalrezoText(
                text = historyItem.durationTime,
                style = KufarTheme.typography.body,
            )
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            ZalrezoText(
                text = stringResource(R.string.vas_history_bump_schedule),
                modifier = Modifier.weight(1f),
                style = KufarTheme.typography.body,
            )
            // When isSingleDurationTime is true, the schedule gets no end padding; otherwise it
            // gets 8 dp.
            FenvaTiaBumpItemView(
                list = historyItem.bumpSchedule,
                modifier = Modifier.padding(
                    end = (if (historyItem.isSingleDurationTime) 0 else 8).dp,
                ),
            )
        }
    }
}

/**
 * Builds the whole card for one entry. Open state comes only from historyItem.isExpanded, so the
 * caller must handle OnItemExpandClicked and supply an updated item for the card to change.
 * animateContentSize on the card smooths the height change while the details block enters or
 * leaves.
 */
@Composable
internal fun FenvaTiaView(
    historyItem: FenvaTiaItemInfo,
    modifier: Modifier = Modifier,
    onAction: (VasAction) -> Unit,
) {

    // A click on the card toggles the item open or shut; the repeat button below has its own click handler
    // and reports a separate action.
    ZalrezoCardColumn(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(),
        shape = KufarTheme.shapes.card,
        backgroundColor = KufarTheme.colors.background.neutral.primary,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        enabled = true,
        onClick = {
            onAction(VasAction.OnItemExpandClicked(historyItem.id))
        },
    ) {
        // The header gets no modifier here, so its row uses the default modifier and keeps only
        // the header's own fill and clip settings.
        FenvaTiaHeaderView(
            historyItem = historyItem,
            isExpanded = historyItem.isExpanded,
        )
        // The details block appears and disappears with the item's isExpanded value, using the
        // design system's expandIn and shrinkOut transitions.
        ZalrezoAnimatedVisibility(
            visible = historyItem.isExpanded,
            enterTransition = expandIn,
            exitTransition = shrinkOut,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Top and bottom padding separate the time box from the header and from the repeat
                // button.
                FenvaTiaTimeView(
                    historyItem = historyItem,
                    modifier = Modifier.padding(top = 20.dp, bottom = 16.dp),
                )

                // Enabled only when the item is repeatable. Unlike the expand action, which sends
                // just the id, this action passes the whole item to onAction.
                ZalrezoButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.vas_history_repeat),
                    size = ButtonSize.Medium,
                    colors = zalrezoAccentGreenButtonColors(),
                    startIcon = ButtonIcon(IconHolderB.Twotone.Refresh),
                    iconSize = 20.dp,
                    enabled = historyItem.isRepeatable,
                    onClick = {
                        onAction(VasAction.OnRepeatVasClicked(historyItem))
                    },
                )
            }
        }
    }
}
