package app.ui.labeled

import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.ThemeColor

/**
 * A labeled item that also carries an icon and a theme color for its text.
 * Rows show the icon only when it is set; a null colour falls back to the row's default.
 */
interface IconItem : LabeledItem {
    val icon: ImageVector?
    val iconColor: ThemeColor?
}
