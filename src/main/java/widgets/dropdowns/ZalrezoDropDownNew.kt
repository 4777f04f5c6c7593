/*
 * Renders an optionally labeled, single-line dropdown field in Compose and, in one variant, its
 * attached menu of options. ZalrezoDropDownNoBackground hands its string to ZalrezoDropDownRaw
 * with an identity transformation. Raw draws the field but never opens itself: the caller reacts
 * to onExpandClick and passes expanded back in. ZalrezoDropDownRawMenu holds its own open/closed
 * state, shows options in an ExposedDropdownMenu and reports picks through onItemSelected, while
 * the caller keeps supplying the current item. Both variants animate colors picked from
 * DropDownColors, rotate the chevron 180 degrees over 150 ms when open, and show error text ahead
 * of hint text below the field.
 */
package widgets.dropdowns

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.animation.ZalrezoAnimatedVisibility
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.modifiers.zalrezoBorder
import by.zalrezo.compose.designsystem.modifiers.zalrezoClip
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoIcon as ZalrezoVectorIcon
import card.AppCard as ZalrezoCard
import card.AppCardBox as KufarCardBox
import androidx.compose.animation.animateColorAsState as animateKufarColorAsState
import dropdowncolors.DropDownColors
import dropdowncolors.dropDownColors
import icons.ZalrezoIcon
import icons.ZalrezoIcon as ZalrezoIconVector
import app.icons.basic.ChevronThinDown
import icons.BasicIcons
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import ui.typography.toKufarTextStyle
import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * Plain string field: the string is shown as is, and an empty string switches to the placeholder
 * text and color. Every other parameter reaches ZalrezoDropDownRaw unchanged, so expansion is
 * still driven entirely by the caller.
 */
@Composable
fun ZalrezoDropDownNoBackground(
    currentItem: String,
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    label: String? = null,
    hint: String? = null,
    placeholder: String = "",
    error: String? = null,
    focused: Boolean = false,
    enabled: Boolean = true,
    icon: ZalrezoIconVector? = null,
    colors: DropDownColors = dropDownColors(),
    onExpandClick: () -> Unit,
) {
    ZalrezoDropDownRaw(
        item = currentItem,
        transformation = { it },
        modifier = modifier,
        expanded = expanded,
        label = label,
        hint = hint,
        placeholder = placeholder,
        error = error,
        focused = focused,
        enabled = enabled,
        icon = icon,
        colors = colors,
        onExpandClick = onExpandClick,
    )
}

/**
 * Stateless field: expanded is never changed here, so the chevron and the expanded border only
 * change when the caller flips expanded in response to onExpandClick. transformation turns item
 * into the shown text, and an empty result counts as no selection.
 */
@Composable
fun <T> ZalrezoDropDownRaw(
    item: T,
    transformation: (T) -> String,
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    label: String? = null,
    hint: String? = null,
    placeholder: String = "",
    error: String? = null,
    focused: Boolean = false,
    enabled: Boolean = true,
    icon: ZalrezoIconVector? = null,
    colors: DropDownColors = dropDownColors(),
    onExpandClick: () -> Unit,
) {
    val text = transformation(item)
    // Target is 180 when open and 0 when closed. A change in mid-animation restarts from the
    // current angle, so quick toggling reverses smoothly instead of jumping.
    val arrowRotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = tween(
            durationMillis = 150,
            easing = LinearEasing,
        ),
        label = "",
    )

    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        val labelColor by animateKufarColorAsState(
            if (enabled) colors.label else colors.labelDisabled
        )
        // Disabled is checked before empty, so a disabled empty field uses textDisabled, not the
        // placeholder color.
        val textColor by animateKufarColorAsState(
            when {
                !enabled -> colors.textDisabled
                text.isEmpty() -> colors.placeholder
                else -> colors.text
            }
        )
        val backgroundColor by animateKufarColorAsState(
            if (enabled) colors.background else colors.backgroundDisabled
        )
        // Checked top to bottom: a disabled field gets the plain border even when an error is set.
        // An expanded field shows borderExpanded over an error. borderError appears only when the
        // field is enabled, collapsed and error is non-null.
        val borderColor by animateKufarColorAsState(
            when {
                !enabled -> colors.border
                expanded -> colors.borderExpanded
                error != null -> colors.borderError
                else -> colors.border
            }
        )
        // Disabled beats error and error beats focused. focused affects only this color, not the
        // border.
        val supportingColor by animateKufarColorAsState(
            when {
                !enabled -> colors.supportingDisabled
                error != null -> colors.supportingError
                focused -> colors.supportingFocused
                else -> colors.supporting
            }
        )

        // The 6 dp spacer below is emitted even without a label, so the field keeps the same top
        // offset either way.
        if (label != null) {
            ZalrezoText(
                text = label,
                color = labelColor,
                style = toKufarTextStyle(KufarTheme.typography.body),
            )
        }

        KufarSpacer(height = 6.dp)

        // Fixed 48 dp height. Border, background and clip share the medium shape, and clickable
        // comes after the clip, so the ripple stays inside the rounded outline. enabled = false
        // removes the click, so a disabled field never calls onExpandClick.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .zalrezoBorder(borderColor, 1.dp, KufarTheme.shapes.medium)
                .zalrezoBackground(backgroundColor, KufarTheme.shapes.medium)
                .zalrezoClip(KufarTheme.shapes.medium)
                .clickable(
                    indication = ripple(color = KufarTheme.colors.background.accent.green.base),
                    interactionSource = remember { MutableInteractionSource() },
                    enabled = enabled,
                    onClick = { onExpandClick() },
                ),
        ) {
            // 12 dp inner padding, with 8 dp gaps between the optional leading icon, the text and
            // the chevron.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The leading icon is tinted with colors.icon whether or not the field is enabled.
                if (icon != null) {
                    ZalrezoVectorIcon(
                        icon.imageVector,
                        Modifier
                            .size(24.dp)
                            .zalrezoClip(KufarTheme.shapes.small),
                        colors.icon,
                    )
                }

                // weight(1f) gives the text all the width left after the fixed 24 dp icons, which
                // keeps the chevron at the right edge.
                Box(
                    modifier = Modifier.weight(1f),
                ) {
                    // Same empty test as textColor above, so the placeholder string and the
                    // placeholder color always appear together.
                    val displayText = text.ifEmpty { placeholder }

                    ZalrezoText(
                        text = displayText,
                        style = toKufarTextStyle(KufarTheme.typography.body),
                        color = textColor,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }

                // The chevron tint is a fixed theme token, not taken from DropDownColors, so it
                // does not change when the field is disabled.
                ZalrezoVectorIcon(
                    BasicIcons.ChevronThinDown,
                    Modifier
                        .size(24.dp)
                        .rotate(arrowRotation),
                    KufarTheme.colors.icon.neutral.tertiary,
                )
            }
        }

        // Visibility is decided here and the text is chosen inside. With both set, for example
        // error "Required" and hint "Pick one", the line reads "Required".
        val showSupporting = hint != null || error != null

        ZalrezoAnimatedVisibility(
            visible = showSupporting,
        ) {
            val supportingText = error ?: hint ?: ""

            ZalrezoText(
                text = supportingText,
                modifier = Modifier.padding(top = 4.dp),
                color = supportingColor,
                style = toKufarTextStyle(KufarTheme.typography.body),
            )
        }
    }
}

/**
 * Self-managing menu variant: it opens and closes on its own but does not store the selection.
 * After onItemSelected the caller must pass the new item for the field to show it. itemContent
 * draws the current item inside the field and itemsListContent draws each option row. There is no
 * placeholder, icon or transformation here.
 */
@Composable
fun <T> ZalrezoDropDownRawMenu(
    item: T,
    selectableItems: List<T>,
    itemContent: @Composable (T) -> Unit,
    itemsListContent: @Composable (T) -> Unit,
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    label: String? = null,
    hint: String? = null,
    error: String? = null,
    focused: Boolean = false,
    enabled: Boolean = true,
    colors: DropDownColors = dropDownColors(),
    onItemSelected: (T) -> Unit,
) {
    // The menu keeps its own state; [expanded] only sets the initial value.
    var isExpanded by remember { mutableStateOf(expanded) }

    Column(modifier = modifier.fillMaxWidth()) {
        val labelColor by animateKufarColorAsState(
            if (enabled) colors.label else colors.labelDisabled
        )
        val backgroundColor by animateKufarColorAsState(
            if (enabled) colors.background else colors.backgroundDisabled
        )
        // Same precedence as in ZalrezoDropDownRaw, but driven by the internal isExpanded instead
        // of a parameter.
        val borderColor by animateKufarColorAsState(
            when {
                !enabled -> colors.border
                isExpanded -> colors.borderExpanded
                error != null -> colors.borderError
                else -> colors.border
            }
        )
        val supportingColor by animateKufarColorAsState(
            when {
                !enabled -> colors.supportingDisabled
                error != null -> colors.supportingError
                focused -> colors.supportingFocused
                else -> colors.supporting
            }
        )

        if (label != null) {
            ZalrezoText(
                text = label,
                color = labelColor,
                style = toKufarTextStyle(KufarTheme.typography.body),
            )
        }

        KufarSpacer(height = 6.dp)

        // Follows the internal isExpanded, so the chevron turns on every internal toggle,
        // dismissal or selection.
        val arrowRotation by animateFloatAsState(
            targetValue = if (isExpanded) 180f else 0f,
            animationSpec = tween(durationMillis = 150, easing = LinearEasing),
            label = "",
        )

        // The callback ignores the suggested value and toggles instead. While enabled is false the
        // request is ignored, so the state cannot change from the field. Clicking the anchored
        // card is what triggers this callback.
        ExposedDropdownMenuBox(
            expanded = isExpanded,
            onExpandedChange = { _ ->
                if (enabled) {
                    isExpanded = !isExpanded
                }
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            // menuAnchor with PrimaryNotEditable makes this card the click target that opens the
            // menu and the anchor the menu is positioned against.
            ZalrezoCard(
                backgroundColor = backgroundColor,
                shape = KufarTheme.shapes.medium,
                borderWidth = 1.dp,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                contentPadding = PaddingValues(12.dp),
                borderColor = borderColor,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .menuAnchor(MenuAnchorType.PrimaryNotEditable),
            ) {
                Box(modifier = Modifier.weight(1f)) {
                    // T may be a nullable type. A null item draws nothing in the field apart from
                    // the chevron.
                    if (item != null) {
                        itemContent(item)
                    }
                }

                ZalrezoVectorIcon(
                    BasicIcons.ChevronThinDown,
                    Modifier
                        .size(24.dp)
                        .rotate(arrowRotation),
                    KufarTheme.colors.icon.neutral.tertiary,
                )
            }

            // The container is transparent, so the visible surface comes from the background and
            // border modifiers. The vertical padding is applied before them and sits outside,
            // leaving an 8 dp gap around the panel.
            ExposedDropdownMenu(
                expanded = isExpanded,
                containerColor = Color.Transparent,
                shape = KufarTheme.shapes.medium.shape,
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .zalrezoBackground(KufarTheme.colors.background.neutral.primary, KufarTheme.shapes.medium)
                    .zalrezoBorder(KufarTheme.colors.border.neutral.tertiary, 1.dp, KufarTheme.shapes.medium),
                onDismissRequest = { isExpanded = false },
            ) {
                // Options appear in list order, and duplicates appear as separate rows. A click
                // reports the option before closing the menu, even when it equals the current
                // item. The rectangle shape and zero padding leave each row's look to
                // itemsListContent.
                selectableItems.forEachIndexed { _, option ->
                    KufarCardBox(
                        shape = KufarTheme.shapes.rectangle,
                        contentPadding = PaddingValues(0.dp),
                        modifier = Modifier.fillMaxWidth(),
                        enabled = true,
                        onClick = {
                            onItemSelected(option)
                            isExpanded = false
                        },
                    ) {
                        itemsListContent(option)
                    }
                }
            }
        }

        // Same rule as in ZalrezoDropDownRaw: the line shows when either message is set, with
        // error taking priority over hint.
        val showSupporting = hint != null || error != null

        ZalrezoAnimatedVisibility(
            visible = showSupporting,
        ) {
            val supportingText = error ?: hint ?: ""

            ZalrezoText(
                text = supportingText,
                modifier = Modifier.padding(top = 4.dp),
                color = supportingColor,
                style = toKufarTextStyle(KufarTheme.typography.body),
            )
        }
    }
}
