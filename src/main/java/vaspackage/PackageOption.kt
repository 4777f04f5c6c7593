package vaspackage

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One service included in a paid package (bump, highlight, vip), shown as an icon and a title
 * under the selected package; isFirstBumpTomorrow adds the "first bump tomorrow" badge.
 */
data class PackageOption(
    val title: String,
    val icon: ImageVector,
    val isFirstBumpTomorrow: Boolean = false,
)
