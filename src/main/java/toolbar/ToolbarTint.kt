package toolbar

import android.graphics.Color
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils

/**
 * Sets the title colour to [color] with its alpha scaled by [alpha] (0 = invisible, 1 = the colour's own alpha).
 */
fun Toolbar.setTitleTextColorWithAlpha(alpha: Float, color: Int) {
    setTitleTextColor(ColorUtils.setAlphaComponent(color, (Color.alpha(color) * alpha.coerceIn(0f, 1f)).toInt()))
}

/**
 * Tints the navigation icon, the overflow icon and the icons of all menu items with [color].
 */
fun Toolbar.tintNavigationAndMenuIcons(color: Int) {
    navigationIcon?.mutate()?.setTint(color)
    overflowIcon?.mutate()?.setTint(color)
    for (index in 0 until menu.size()) {
        menu.getItem(index).icon?.mutate()?.setTint(color)
    }
}
