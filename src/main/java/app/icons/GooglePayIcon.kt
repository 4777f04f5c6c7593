/*
 * Lazily builds a 46x24 vector image on first read, keeps it in a file-private variable, and
 * returns that same instance on every later read. The image is one clipped group of filled paths
 * in a fixed paint order. A thin rounded outline comes first, then the letters P, a and y, then
 * four coloured pieces that together form a G mark. The order of work is: check the cache, build,
 * pass the builder's result through prepareIcon, store it, and return it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconDefaults
import icons.prepareIcon

/**
 * Cache for the getter below. It is null until the first read, and after that it holds whatever
 * prepareIcon returned.
 */
private var googlePayIcon: ImageVector? = null
/**
 * The getter runs on every access, but it only builds the image when the cache is still null.
 */
val IconDefaults.GooglePay: ImageVector
    get() {
        // Copy the cache into a local first: a top-level var cannot be smart-cast to non-null, but
        // a local val can.
        val cached = googlePayIcon
        if (cached != null) return cached

        // The default size is 46x24 dp and the viewport is 46x24 units, so one unit is one dp at
        // default size; drawn at 92x48 dp, each unit becomes 2 dp.
        val built = prepareIcon(ImageVector.Builder("Additional.GooglePay", 46.dp, 24.dp, 46f, 24f).apply {
            // Обрезка по границам иконки 46x24
            group(
                clipPathData = PathData {
                    // The clip rectangle runs from (0,0) right 46, down 24, and back 46, so it
                    // covers the whole viewport and cuts off anything drawn outside it.
                    moveTo(0f, 0f)
                    horizontalLineToRelative(46f)
                    verticalLineToRelative(24f)
                    horizontalLineToRelative(-46f)
                    close()
                }
            ) {
                // Контур (черная рамка кнопки)
                path(
                    fill = SolidColor(Color(0xFF262626)),
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f
                ) {
                    // Inner contour, inset 0.972 from the outer one: it starts at (33.12, 0.972),
                    // arcs down the right side, runs left along y=23.028 to x=12, arcs up the left
                    // side, and closes along the top.
                    moveTo(33.12f, 0.972f)
                    curveTo(34.602f, 0.972f, 36.042f, 1.266f, 37.398f, 1.842f)
                    curveTo(38.712f, 2.4f, 39.888f, 3.198f, 40.908f, 4.212f)
                    curveTo(41.922f, 5.226f, 42.72f, 6.408f, 43.278f, 7.722f)
                    curveTo(43.854f, 9.078f, 44.148f, 10.518f, 44.148f, 12.0f)
                    curveTo(44.148f, 13.482f, 43.854f, 14.922f, 43.278f, 16.278f)
                    curveTo(42.72f, 17.592f, 41.922f, 18.768f, 40.908f, 19.788f)
                    curveTo(39.894f, 20.802f, 38.712f, 21.6f, 37.398f, 22.158f)
                    curveTo(36.042f, 22.734f, 34.602f, 23.028f, 33.12f, 23.028f)
                    horizontalLineTo(12.0f)
                    curveTo(10.518f, 23.028f, 9.078f, 22.734f, 7.722f, 22.158f)
                    curveTo(6.408f, 21.6f, 5.232f, 20.802f, 4.212f, 19.788f)
                    curveTo(3.198f, 18.774f, 2.4f, 17.592f, 1.842f, 16.278f)
                    curveTo(1.266f, 14.922f, 0.972f, 13.482f, 0.972f, 12.0f)
                    curveTo(0.972f, 10.518f, 1.266f, 9.078f, 1.842f, 7.722f)
                    curveTo(2.4f, 6.408f, 3.198f, 5.232f, 4.212f, 4.212f)
                    curveTo(5.226f, 3.198f, 6.408f, 2.4f, 7.722f, 1.842f)
                    curveTo(9.078f, 1.266f, 10.518f, 0.972f, 12.0f, 0.972f)
                    horizontalLineTo(33.12f)
                    close()
                    // Outer contour, a stadium shape: 12-radius arcs centred at (12,12) and
                    // (33.12,12), with the right edge at x=45.12. It winds opposite to the inner
                    // contour, so under the default non-zero fill the inside cancels out and only
                    // a ring about 0.97 wide is painted.
                    moveTo(33.12f, 0.0f)
                    horizontalLineTo(12.0f)
                    curveTo(5.4f, 0.0f, 0.0f, 5.4f, 0.0f, 12.0f)
                    curveTo(0.0f, 18.6f, 5.4f, 24.0f, 12.0f, 24.0f)
                    horizontalLineTo(33.12f)
                    curveTo(39.72f, 24.0f, 45.12f, 18.6f, 45.12f, 12.0f)
                    curveTo(45.12f, 5.4f, 39.72f, 0.0f, 33.12f, 0.0f)
                    close()
                }

                // Текст "Pay"
                path(
                    fill = SolidColor(Color(0xFF262626)),
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f
                ) {
                    // P
                    moveTo(21.516f, 12.852f)
                    // The P stem runs down from y=12.852 to the baseline 16.482 and back up to
                    // 7.518; it is 1.152 wide (20.364 to 21.516). The bowl then curves out to
                    // x=26.22 and returns at about y=12.85.
                    verticalLineTo(16.482f)
                    horizontalLineTo(20.364f)
                    verticalLineTo(7.518f)
                    horizontalLineTo(23.418f)
                    curveTo(24.192f, 7.518f, 24.852f, 7.776f, 25.392f, 8.292f)
                    curveTo(25.944f, 8.808f, 26.22f, 9.438f, 26.22f, 10.182f)
                    curveTo(26.22f, 10.944f, 25.944f, 11.574f, 25.392f, 12.084f)
                    curveTo(24.858f, 12.594f, 24.198f, 12.846f, 23.418f, 12.846f)
                    horizontalLineTo(21.516f)
                    verticalLineTo(12.852f)
                    close()
                    // The counter of the P bowl, spanning y 8.622 to 11.748. It is traced in the
                    // opposite direction to the outer shape, so it stays unfilled.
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

                // "a" - маленькая
                path(
                    fill = SolidColor(Color(0xFF262626)),
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f
                ) {
                    // Outer shape of the a: the top of the bowl, the right stem down to 16.482,
                    // and a curve around the lower bowl. The lineTo to (26.754, 11.358) forms the
                    // hook on the upper left.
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
                    // Inner counter of the a, a closed loop roughly from x 27.744 to 30.888, which
                    // leaves the bowl hollow.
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

                // "y" - маленькая
                path(
                    fill = SolidColor(Color(0xFF262626)),
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f
                ) {
                    // The y is a single closed outline made only of straight segments. The
                    // descender reaches y=19.176, below the 16.482 baseline shared with P and a.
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

                // Google G - цвет #4285F4
                path(
                    fill = SolidColor(Color(0xFF4285F4)),
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f
                ) {
                    // Blue piece of the G: a curve down the right edge near x=16.9, a crossbar
                    // from x=12.009 between y 11.04 and 13.02, and a short drop to y=15.9. The
                    // mark is centred near (12.01, 12).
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

                // Зеленая часть
                path(
                    fill = SolidColor(Color(0xFF34A853)),
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f
                ) {
                    // The green lower arc starts at (13.759, 14.615), which matches the blue
                    // piece's (13.758, 14.615). Adjacent pieces share edge points like this so the
                    // four colours meet without visible gaps.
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

                // Желтая часть
                path(
                    fill = SolidColor(Color(0xFFFABB05)),
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f
                ) {
                    // The yellow left arc spans y 9.695 to 14.311. Its end points (9.124, 12.986)
                    // and (7.417, 9.695) are shared with the green and red pieces.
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

                // Красная часть
                path(
                    fill = SolidColor(Color(0xFFE94235)),
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f
                ) {
                    // The red top arc runs from (12.01, 8.898) to (15.449, 8.203) and back around
                    // through (7.417, 9.695), closing the ring of the G.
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

        // Store the result before returning it, so the next read returns early at the null check
        // and skips rebuilding.
        googlePayIcon = built
        return built
    }
