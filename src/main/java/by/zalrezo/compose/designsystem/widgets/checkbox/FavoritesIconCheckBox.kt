/*
 * Draws a 24dp icon that swaps between the checked and unchecked vectors, fading its tint over 300
 * ms and giving a short press-like bounce when it becomes checked. The scale lives in a remembered
 * Animatable driven by a LaunchedEffect keyed on isChecked, and the graphics layer reads it each
 * frame, so the bounce runs without recomposing the icon.
 */
package by.zalrezo.compose.designsystem.widgets.checkbox

import android.annotation.SuppressLint
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import app.theme2.ThemeColor

import by.zalrezo.compose.ui.theme.widgets.ZalrezoIcon

@SuppressLint("RememberReturnType")
@Composable
fun FavoriteIconCheckBox(
    isChecked: Boolean,
    checkedIcon: ImageVector,
    unCheckedIcon: ImageVector,
    checkedColor: Color = ThemeColor.mainColor.color,
    unCheckedColor: Color = ThemeColor.mainColor.color,
    modifier: Modifier = Modifier
) {
    // Remembered so the scale survives recomposition, starting at full size 1.
    val scale = remember {
        Animatable(1f)
    }

    // When checked, shrink briefly and then spring back to full size.
    LaunchedEffect(isChecked) {
        // Unchecking returns to 1 in 50 ms, and because a key change restarts the effect, a bounce
        // still running is cancelled first.
        if (!isChecked) {
            scale.animateTo(1f, tween(50))
        } else {
            scale.animateTo(0.9f, tween(50))
            // Damping ratio 0.5 lets the spring overshoot past 1 before settling.
            scale.animateTo(1f, spring(0.5f, stiffness = 200f))
        }
    }

    val animatedColor = animateColorAsState(
        targetValue = if (isChecked) checkedColor else unCheckedColor,
        animationSpec = tween(300)
    )
    Box(
        modifier = modifier
            .size(24.dp)
            .graphicsLayer {
                scaleX = scale.value
                scaleY = scale.value
            },
        contentAlignment = Alignment.Center
    ) {
        ZalrezoIcon(
            icon = if (isChecked) checkedIcon else unCheckedIcon,
            tint = animatedColor.value
        )
    }
}
