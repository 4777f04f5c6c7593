/*
 * Draws filter chips in a wrapping row, with an optional title above and an optional
 * expand/collapse text link. It keeps no expanded state of its own. The caller supplies isLimited
 * and isExpanded, and the row works out how many chips to show from them. Tapping the link passes
 * the negated flag to onToggle, so the caller can recompose with the new value. A chip tap passes
 * that FilterChip to onClick.
 */
package taxonomy.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.chips.base.ZalrezoChip
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.widgets.chips.internal.ZalrezoChipsViewType
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer

@Composable
fun chipsGroup(
    chips: List<FilterChip>,
    onClick: (filterChip: FilterChip) -> Unit,
    isLimited: Boolean = false,
    isExpanded: Boolean = false,
    onToggle: ((isExpanded: Boolean) -> Unit)? = null,
    title: String? = null,
    chipSelected: Boolean = true,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth is applied first, so the caller's modifier comes after it and can narrow or
    // decorate the full-width group.
    val outerGroupModifier = Modifier
        .fillMaxWidth()
        .then(modifier)

    Column(
        modifier = outerGroupModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        title?.let {
            zalrezoText(
                text = title,
                color = ZalrezoTheme.colors.text.neutral.primary,
                textStyle = ZalrezoTheme.typography.body,
            )
            ZalrezoBackgroundSpacer(
                height = 6.dp,
            )
        }

        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // The list is capped at six only when isLimited and isExpanded are both true. For
            // example, 10 chips give 6 and 4 chips give 4. Any other flag combination shows all
            // 10.
            val visibleCount = when {
                isExpanded && isLimited -> minOf(chips.size, 6)
                else -> chips.size
            }
            // visibleCount never exceeds chips.size, so subList stays in range. chipSelected
            // becomes every chip's enabled flag, while chip.selected sets its selected look.
            chips.subList(0, visibleCount).forEach { chip ->
                ZalrezoChip(
                    text = chip.label,
                    enabled = chipSelected,
                    selected = chip.selected,
                    viewType = ZalrezoChipsViewType.DEFAULT_OUTLINED,
                    onClick = { onClick(chip) }
                )
            }
            // The link appears only in limited groups with more than six chips, so exactly six
            // chips draw no link.
            if (chips.size > 6 && isLimited) {
                val buttonTitle = when {
                    isExpanded -> stringResource(R.string.taxui_chip_group_expand)
                    else -> stringResource(R.string.taxui_chip_group_collapse)
                }
                // It is remembered so the ripple's interaction state persists across
                // recompositions while the link stays shown.
                val interactionSource = remember { MutableInteractionSource() }
                // clip comes before clickable so the ripple follows the rounded shape. padding
                // comes after, so the 8dp lies inside the touch area. If onToggle is null, a tap
                // does nothing.
                zalrezoText(
                    text = buttonTitle,
                    color = ZalrezoTheme.colors.text.link,
                    textStyle = ZalrezoTheme.typography.body,
                    modifier = Modifier
                        .clip(ZalrezoTheme.shapes.medium.shape)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(true),
                            onClick = {
                                onToggle?.invoke(!isExpanded)
                            },
                        )
                        .padding(8.dp)
                )
            }
        }
    }
}
