package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import icons.IconHolderB
import icons.prepareIcon

/**
 * Profile silhouette (head over shoulders), used for avatars without a photo and the profile
 * menu items. Built on first access and reused afterwards.
 */
object ProfileIcon {

    private var cachedIcon: ImageVector? = null

    fun getProfile(@Suppress("UNUSED_PARAMETER") holder: IconHolderB.Sharp): ImageVector = profile()

    object Default {
        fun provide(): ImageVector = profile()
    }

    private fun profile(): ImageVector {
        cachedIcon?.let { return it }
        val icon = prepareIcon(ImageVector.Builder(
            name = "Basic.Sharp.Profile",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            addPath(
                pathData = PathData {
                    // Head: circle of radius 4 centred at (12, 8).
                    moveTo(16f, 8f)
                    arcTo(4f, 4f, 0f, true, true, 8f, 8f)
                    arcTo(4f, 4f, 0f, true, true, 16f, 8f)
                    close()
                    // Shoulders: a rounded block across the bottom.
                    moveTo(4f, 20f)
                    curveTo(4f, 16.5f, 7.5f, 14f, 12f, 14f)
                    curveTo(16.5f, 14f, 20f, 16.5f, 20f, 20f)
                    lineTo(20f, 21f)
                    lineTo(4f, 21f)
                    close()
                },
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.NonZero,
            )
        }.build())
        cachedIcon = icon
        return icon
    }
}
