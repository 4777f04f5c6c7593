package by.zalrezo.compose.designsystem.widgets.checkbox

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import app.theme2.ThemeColor

/**
 * Represents a checkbox that consists of a single icon.
 *
 * Checked and unchecked icons are used to indicate the selected state.
 * Colors can be set using [checkedColor] and [uncheckedColor], the provided colors determine the
 * icons when they are checked and unchecked respectively.
 *
 * @param checked provide `true` if desired checkbox status is checked, `false` otherwise
 * @param checkedIcon ImageVector to be used when toggle checkbox is in checked state
 * @param unCheckedIcon ImageVector to be used when toggle checkbox is in unchecked state
 * @param checkedColor color to be used when toggle checkbox is in checked state
 * @param uncheckedColor color to be used when toggle checkbox is in unchecked state
 * @param modifier modifier for all element
 */
@Composable
fun ToggleIconCheckBox(
    checked: Boolean,
    checkedIcon: ImageVector,
    unCheckedIcon: ImageVector,
    checkedColor: ThemeColor = ThemeColor.mainColor,
    uncheckedColor: ThemeColor = ThemeColor.mainColor,
    modifier: Modifier = Modifier,
) {
    // The tint fades over 300 ms toward the color for the new state whenever checked changes,
    // while the icon below swaps at once, so the old color briefly shows on the new icon.
    val animatedTint = animateColorAsState(
        targetValue = if (checked) checkedColor.color else uncheckedColor.color,
        animationSpec = tween(
            durationMillis = 300,
        )
    )

    // The caller's modifier is applied first and the fixed 24.dp size is appended after it, and
    // the icon is centered inside that box.
    Box(
        modifier = modifier.size(24.dp),
        contentAlignment = Alignment.Center
    ) {
        // The animated Color is passed on each frame, so the image receives the in-between tint.
        ZalrezoImage(
            zalrezoIcon = if (checked) checkedIcon else unCheckedIcon,
            tint = animatedTint.value
        )
    }
}
