package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.ZalrezoColor

/**
 * The design system's icon: a material Icon drawing a vector in one tint.
 *
 * The vector may be given as imageVector (or first positional), icon, iconHolder, input or
 * painter (call sites use all five names); the first one set among imageVector, icon, iconHolder,
 * input, painter wins. With none set nothing is drawn.
 */
@Composable
fun ZalrezoIcon(
    imageVector: ImageVector? = null,
    modifier: Modifier = Modifier,
    tint: Color = ZalrezoColor.mainColor.color,
    contentDescription: String? = null,
    icon: ImageVector? = null,
    iconHolder: ImageVector? = null,
    input: ImageVector? = null,
    painter: ImageVector? = null,
) {
    val vector = imageVector ?: icon ?: iconHolder ?: input ?: painter ?: return
    Icon(
        imageVector = vector,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )
}
