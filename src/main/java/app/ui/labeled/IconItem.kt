package app.ui.labeled

import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.ThemeColor

/**
 * A labeled item that also carries an icon and a theme color for its text.
 */
interface IconItem : LabeledItem {
    val icon: ImageVector
    val textStyle: ThemeColor
}
