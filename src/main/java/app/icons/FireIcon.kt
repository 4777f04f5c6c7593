/*
 * Adds a lazily built Fire vector icon to IconDefaults. The getter first checks the file-private
 * fireIcon cache. Only when that cache is null does it assemble a 24 by 24 dp ImageVector, whose
 * viewport is also 24 units, pass it through AppIcon, store the result and return it. Reads after
 * that return the stored instance without running the path builder again.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.AppIcon
import icons.IconDefaults

public val IconDefaults.Fire: ImageVector
    get() {
        // The cache is copied into a local val because Kotlin will not smart-cast a mutable
        // top-level var after a null check. The local lets the early return hand back a non-null
        // ImageVector.
        val current = fireIcon
        if (current != null) return current

        val icon = AppIcon(
            ImageVector.Builder(
                name = "Additional.Fire",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // Both subpaths share one solid black fill with the builder's default nonzero
                // rule. Whether the inner shape shows as a cut-out or a filled area depends on the
                // direction it winds relative to the outer outline.
                path(fill = SolidColor(Color.Black)) {
                    // The outer outline starts on the right near y=11.2 and curves up to the tip
                    // at (13.7844, 3.0). It then sweeps down the left side to the base near y=21
                    // and comes back up the right side.
                    moveTo(17.4244f, 11.2f)
                    curveTo(17.1944f, 10.9f, 16.9244f, 10.64f, 16.6644f, 10.38f)
                    curveTo(16.0144f, 9.78f, 15.2644f, 9.35f, 14.6344f, 8.72f)
                    curveTo(13.1744f, 7.26f, 12.8744f, 4.85f, 13.7844f, 3.0f)
                    curveTo(12.8744f, 3.23f, 12.0344f, 3.75f, 11.3344f, 4.32f)
                    curveTo(8.7944f, 6.4f, 7.7944f, 10.07f, 8.9944f, 13.22f)
                    curveTo(9.0344f, 13.32f, 9.0744f, 13.42f, 9.0744f, 13.55f)
                    curveTo(9.0744f, 13.77f, 8.9244f, 13.97f, 8.7244f, 14.05f)
                    curveTo(8.5044f, 14.15f, 8.2644f, 14.09f, 8.0844f, 13.93f)
                    curveTo(8.0244f, 13.88f, 7.9844f, 13.83f, 7.9344f, 13.76f)
                    curveTo(6.8344f, 12.33f, 6.6544f, 10.28f, 7.4044f, 8.64f)
                    curveTo(5.7644f, 10.0f, 4.8744f, 12.3f, 5.0144f, 14.47f)
                    curveTo(5.0544f, 14.97f, 5.1144f, 15.47f, 5.2844f, 15.97f)
                    curveTo(5.4244f, 16.57f, 5.6844f, 17.17f, 6.0044f, 17.7f)
                    curveTo(7.0444f, 19.43f, 8.8744f, 20.67f, 10.8444f, 20.92f)
                    curveTo(12.9444f, 21.19f, 15.1944f, 20.8f, 16.8044f, 19.32f)
                    curveTo(18.6044f, 17.66f, 19.2544f, 15.0f, 18.3044f, 12.72f)
                    lineTo(18.1744f, 12.46f)
                    curveTo(17.9744f, 12.0f, 17.7044f, 11.59f, 17.3744f, 11.21f)
                    // This line steps from (17.3744, 11.21) back to the exact start point
                    // (17.4244, 11.2), so close() seals the outline at its origin.
                    lineTo(17.4244f, 11.2f)
                    close()
                    // The second subpath draws the inner flame, which spans about x 10.37 to 15.23
                    // and y 10.94 to 18.1 in viewport units.
                    moveTo(14.3244f, 17.5f)
                    curveTo(14.0444f, 17.74f, 13.5944f, 18.0f, 13.2444f, 18.1f)
                    curveTo(12.1444f, 18.5f, 11.0444f, 17.94f, 10.3744f, 17.28f)
                    curveTo(11.5644f, 17.0f, 12.2644f, 16.12f, 12.4644f, 15.23f)
                    curveTo(12.6344f, 14.43f, 12.3244f, 13.77f, 12.1944f, 13.0f)
                    curveTo(12.0744f, 12.26f, 12.0944f, 11.63f, 12.3744f, 10.94f)
                    curveTo(12.5444f, 11.32f, 12.7444f, 11.7f, 12.9744f, 12.0f)
                    curveTo(13.7344f, 13.0f, 14.9244f, 13.44f, 15.1744f, 14.8f)
                    curveTo(15.2144f, 14.94f, 15.2344f, 15.08f, 15.2344f, 15.23f)
                    curveTo(15.2644f, 16.05f, 14.9144f, 16.95f, 14.3144f, 17.5f)
                    // This line moves from x=14.3144 to 14.3244 at y=17.5, landing on this
                    // subpath's start point before close().
                    horizontalLineTo(14.3244f)
                    close()
                }
            }.build()
        )

        // The icon is stored before it is returned, so the next read of Fire takes the early
        // return above.
        fireIcon = icon
        return icon
    }

/**
 * This is the backing cache for Fire. It is null until the first read, and it is private, so only
 * the getter writes it.
 */
private var fireIcon: ImageVector? = null
