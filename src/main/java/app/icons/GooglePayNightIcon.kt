/*
 * Supplies a 46 by 24 vector icon as an extension property on the imported IconDefaults alias. The
 * icon is built on first read, and the same cached instance is returned after that. The getter
 * checks the file-private cache and runs ImageVector.Builder only when the cache is empty, then
 * stores whatever prepareIcon returns for the built vector. Everything is drawn inside one clip
 * group: a light grey pill-shaped outline, three grey shapes inside it on the right, and four
 * differently coloured pieces that join into one mark on the left.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconDefaults as Additional
import icons.prepareIcon

/**
 * Holds the prepared vector once the getter has run; null means the builder has not run yet, and
 * only the getter below reads or writes it.
 */
private var googlePayNightIcon: ImageVector? = null

@Suppress("ObjectPropertyName")
val Additional.GooglePayNight: ImageVector
    get() {
        // A non-null cache short-circuits the getter, so the path data below is built once instead
        // of on every read of the property.
        if (googlePayNightIcon != null) {
            return googlePayNightIcon!!
        }
        // The viewport matches the default size in dp, so one path unit is one dp at default size.
        googlePayNightIcon = prepareIcon(ImageVector.Builder(
            name = "Additional.GooglePayNight",
            defaultWidth = 46.dp,
            defaultHeight = 24.dp,
            viewportWidth = 46f,
            viewportHeight = 24f
        ).apply {
            // The clip rectangle runs from (0,0) to (46,24), exactly the viewport, so nothing
            // drawn inside can paint past the icon bounds.
            group(
                clipPathData = PathData {
                    moveTo(0f, 0f)
                    horizontalLineToRelative(46f)
                    verticalLineToRelative(24f)
                    horizontalLineToRelative(-46f)
                    close()
                }
            ) {
                // The two subpaths make a ring under the default nonzero fill: the inner pill is
                // traced clockwise and the outer one counter-clockwise, so their overlap cancels
                // and only a band 0.972 wide is painted. For example, the outer right edge is at x
                // 45.12 and the inner at 44.148, and 45.12 − 0.972 = 44.148; the left ends are
                // arcs of radius 12 and 11.028 around (12,12).
                path(fill = SolidColor(Color(0xFFECECEC))) {
                    moveTo(33.12f, 0.972f)
                    curveTo(34.602f, 0.972f, 36.042f, 1.266f, 37.398f, 1.842f)
                    curveTo(38.712f, 2.4f, 39.888f, 3.198f, 40.908f, 4.212f)
                    curveTo(41.922f, 5.226f, 42.72f, 6.408f, 43.278f, 7.722f)
                    curveTo(43.854f, 9.078f, 44.148f, 10.518f, 44.148f, 12f)
                    curveTo(44.148f, 13.482f, 43.854f, 14.922f, 43.278f, 16.278f)
                    curveTo(42.72f, 17.592f, 41.922f, 18.768f, 40.908f, 19.788f)
                    curveTo(39.894f, 20.802f, 38.712f, 21.6f, 37.398f, 22.158f)
                    curveTo(36.042f, 22.734f, 34.602f, 23.028f, 33.12f, 23.028f)
                    horizontalLineTo(12f)
                    curveTo(10.518f, 23.028f, 9.078f, 22.734f, 7.722f, 22.158f)
                    curveTo(6.408f, 21.6f, 5.232f, 20.802f, 4.212f, 19.788f)
                    curveTo(3.198f, 18.774f, 2.4f, 17.592f, 1.842f, 16.278f)
                    curveTo(1.266f, 14.922f, 0.972f, 13.482f, 0.972f, 12f)
                    curveTo(0.972f, 10.518f, 1.266f, 9.078f, 1.842f, 7.722f)
                    curveTo(2.4f, 6.408f, 3.198f, 5.232f, 4.212f, 4.212f)
                    curveTo(5.226f, 3.198f, 6.408f, 2.4f, 7.722f, 1.842f)
                    curveTo(9.078f, 1.266f, 10.518f, 0.972f, 12f, 0.972f)
                    horizontalLineTo(33.12f)
                    close()
                    // The outer contour stops at x 45.12, leaving 0.88 units of the 46-wide
                    // viewport empty on the right.
                    moveTo(33.12f, 0f)
                    horizontalLineTo(12f)
                    curveTo(5.4f, 0f, 0f, 5.4f, 0f, 12f)
                    curveTo(0f, 18.6f, 5.4f, 24f, 12f, 24f)
                    horizontalLineTo(33.12f)
                    curveTo(39.72f, 24f, 45.12f, 18.6f, 45.12f, 12f)
                    curveTo(45.12f, 5.4f, 39.72f, 0f, 33.12f, 0f)
                    close()
                }
                // First grey shape, spanning x 20.364 to 26.22 and y 7.518 to 16.482; its second
                // subpath is traced in the opposite direction, so nonzero filling cuts an enclosed
                // hollow out of the upper part.
                path(fill = SolidColor(Color(0xFFECECEC))) {
                    moveTo(21.516f, 12.852f)
                    verticalLineTo(16.482f)
                    horizontalLineTo(20.364f)
                    verticalLineTo(7.518f)
                    horizontalLineTo(23.418f)
                    curveTo(24.192f, 7.518f, 24.852f, 7.776f, 25.392f, 8.292f)
                    curveTo(25.944f, 8.808f, 26.22f, 9.438f, 26.22f, 10.182f)
                    curveTo(26.22f, 10.944f, 25.944f, 11.574f, 25.392f, 12.084f)
                    curveTo(24.858f, 12.594f, 24.198f, 12.846f, 23.418f, 12.846f)
                    horizontalLineTo(21.516f)
                    // Closes the 0.006 step between 12.846, where the curve ends, and the starting
                    // y of 12.852.
                    verticalLineTo(12.852f)
                    close()
                    moveTo(21.516f, 8.622f)
                    verticalLineTo(11.748f)
                    horizontalLineTo(23.442f)
                    curveTo(23.898f, 11.748f, 24.282f, 11.592f, 24.582f, 11.286f)
                    curveTo(24.888f, 10.98f, 25.044f, 10.608f, 25.044f, 10.188f)
                    curveTo(25.044f, 9.774f, 24.888f, 9.408f, 24.582f, 9.102f)
                    curveTo(24.282f, 8.784f, 23.904f, 8.628f, 23.442f, 8.628f)
                    horizontalLineTo(21.516f)
                    verticalLineTo(8.622f)
                    close()
                }
                // Second grey shape, also resting on y 16.482; the subpath starting at
                // (27.744,14.598) winds the other way and becomes its hollow.
                path(fill = SolidColor(Color(0xFFECECEC))) {
                    moveTo(29.232f, 10.146f)
                    curveTo(30.084f, 10.146f, 30.756f, 10.374f, 31.248f, 10.83f)
                    curveTo(31.74f, 11.286f, 31.986f, 11.91f, 31.986f, 12.702f)
                    verticalLineTo(16.482f)
                    horizontalLineTo(30.888f)
                    verticalLineTo(15.63f)
                    horizontalLineTo(30.84f)
                    curveTo(30.366f, 16.332f, 29.73f, 16.68f, 28.938f, 16.68f)
                    curveTo(28.26f, 16.68f, 27.696f, 16.482f, 27.24f, 16.08f)
                    curveTo(26.784f, 15.678f, 26.556f, 15.18f, 26.556f, 14.58f)
                    curveTo(26.556f, 13.944f, 26.796f, 13.44f, 27.276f, 13.068f)
                    curveTo(27.756f, 12.69f, 28.398f, 12.504f, 29.196f, 12.504f)
                    curveTo(29.88f, 12.504f, 30.444f, 12.63f, 30.882f, 12.882f)
                    verticalLineTo(12.618f)
                    curveTo(30.882f, 12.216f, 30.726f, 11.88f, 30.408f, 11.598f)
                    curveTo(30.09f, 11.316f, 29.718f, 11.178f, 29.292f, 11.178f)
                    curveTo(28.65f, 11.178f, 28.14f, 11.448f, 27.768f, 11.994f)
                    lineTo(26.754f, 11.358f)
                    curveTo(27.312f, 10.548f, 28.14f, 10.146f, 29.232f, 10.146f)
                    close()
                    moveTo(27.744f, 14.598f)
                    curveTo(27.744f, 14.898f, 27.87f, 15.15f, 28.128f, 15.348f)
                    curveTo(28.38f, 15.546f, 28.68f, 15.648f, 29.022f, 15.648f)
                    curveTo(29.508f, 15.648f, 29.94f, 15.468f, 30.318f, 15.108f)
                    curveTo(30.696f, 14.748f, 30.888f, 14.328f, 30.888f, 13.842f)
                    curveTo(30.528f, 13.56f, 30.03f, 13.416f, 29.388f, 13.416f)
                    curveTo(28.92f, 13.416f, 28.53f, 13.53f, 28.218f, 13.752f)
                    curveTo(27.9f, 13.986f, 27.744f, 14.268f, 27.744f, 14.598f)
                    close()
                }
                // Third grey shape is one closed polygon of straight segments with no hollow, and
                // it is the only grey shape reaching below y 16.482, down to 19.176.
                path(fill = SolidColor(Color(0xFFECECEC))) {
                    moveTo(38.25f, 10.344f)
                    lineTo(34.41f, 19.176f)
                    horizontalLineTo(33.222f)
                    lineTo(34.65f, 16.086f)
                    lineTo(32.118f, 10.344f)
                    horizontalLineTo(33.372f)
                    lineTo(35.196f, 14.748f)
                    horizontalLineTo(35.22f)
                    lineTo(36.996f, 10.344f)
                    horizontalLineTo(38.25f)
                    close()
                }
                // The four coloured pieces fit edge to edge by repeating each neighbour's end
                // points. For example, this piece and the next both use (13.758 or 13.759, 14.615)
                // and (15.414, 15.9 or 15.899). Together they span x 6.87 to 16.934 and y 6.864 to
                // 17.141, roughly centred on the pill's left end at (12,12).
                path(fill = SolidColor(Color(0xFF4285F4))) {
                    moveTo(16.934f, 12.12f)
                    curveTo(16.934f, 11.745f, 16.9f, 11.385f, 16.838f, 11.04f)
                    horizontalLineTo(12.009f)
                    verticalLineTo(13.02f)
                    lineTo(14.79f, 13.02f)
                    curveTo(14.677f, 13.679f, 14.314f, 14.241f, 13.758f, 14.615f)
                    verticalLineTo(15.9f)
                    horizontalLineTo(15.414f)
                    curveTo(16.38f, 15.005f, 16.934f, 13.683f, 16.934f, 12.12f)
                    close()
                }
                // Shares (7.417,14.311) and (9.124,12.986) with the next piece, closing the
                // lower-left seam.
                path(fill = SolidColor(Color(0xFF34A853))) {
                    moveTo(13.759f, 14.615f)
                    curveTo(13.298f, 14.926f, 12.704f, 15.107f, 12.01f, 15.107f)
                    curveTo(10.669f, 15.107f, 9.531f, 14.204f, 9.124f, 12.986f)
                    horizontalLineTo(7.417f)
                    verticalLineTo(14.311f)
                    curveTo(8.262f, 15.989f, 10.001f, 17.141f, 12.01f, 17.141f)
                    curveTo(13.399f, 17.141f, 14.565f, 16.685f, 15.414f, 15.899f)
                    lineTo(13.759f, 14.615f)
                    close()
                }
                // Shares (9.124,11.02) and (7.417,9.695) with the last piece, so the four outlines
                // close into one mark.
                path(fill = SolidColor(Color(0xFFFBBC05))) {
                    moveTo(8.964f, 12.003f)
                    curveTo(8.964f, 11.661f, 9.021f, 11.33f, 9.124f, 11.02f)
                    verticalLineTo(9.695f)
                    horizontalLineTo(7.417f)
                    curveTo(7.067f, 10.389f, 6.87f, 11.173f, 6.87f, 12.003f)
                    curveTo(6.87f, 12.833f, 7.068f, 13.617f, 7.417f, 14.311f)
                    lineTo(9.124f, 12.986f)
                    curveTo(9.021f, 12.676f, 8.964f, 12.345f, 8.964f, 12.003f)
                    close()
                }
                path(fill = SolidColor(Color(0xFFE94235))) {
                    moveTo(12.01f, 8.898f)
                    curveTo(12.768f, 8.898f, 13.446f, 9.159f, 13.982f, 9.669f)
                    lineTo(15.449f, 8.203f)
                    curveTo(14.558f, 7.374f, 13.397f, 6.864f, 12.01f, 6.864f)
                    curveTo(10.002f, 6.864f, 8.262f, 8.016f, 7.417f, 9.695f)
                    lineTo(9.124f, 11.02f)
                    curveTo(9.531f, 9.802f, 10.669f, 8.898f, 12.01f, 8.898f)
                    close()
                }
            }
        }.build())
        return googlePayNightIcon!!
    }
