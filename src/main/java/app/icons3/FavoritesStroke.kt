/*
 * Builds a 24 by 24 heart for the Sharp icon set on first read, passes it through processIcon and
 * keeps the result in a file-private field, so later reads return that same ImageVector. The
 * picture has two layers: a white heart silhouette at 80% opacity and, drawn over it, a
 * heart-shaped ring in 60% black.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderB as IconSet
import icons.prepareIcon as processIcon

/**
 * Null until the getter first runs; nothing in this file resets it.
 */
private var _FavoritesStroke: ImageVector? = null

val IconSet.Sharp.FavoritesStroke: ImageVector
    get() {
        // Once the field is set, the builder and processIcon are skipped entirely.
        if (_FavoritesStroke != null) return _FavoritesStroke!!
        _FavoritesStroke = processIcon(ImageVector.Builder(
            name = "Basic.Filled.Favorites",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The outer path stays empty; its block only adds the two groups.
            path(
                fill = SolidColor(Color.Black),
            ) {
                // This block runs while the enclosing path's data is being built, so both groups
                // are added before that empty path. Children draw in the order they are added: the
                // white layer first, then the dark ring over it.
                group {
                    // Alpha byte 0xCC is 204/255, about 0.8. The outline runs from the bottom tip
                    // at (12, 22.35) up the right lobe to x 22.92, through the top dip at (12,
                    // 3.53) and down the left lobe from x 1.08, so it encloses the whole heart
                    // with no hole.
                    path(
                        fill = SolidColor(Color(0xCCFFFFFF)),
                        pathFillType = PathFillType.NonZero,
                    ) {
                        moveTo(11.0613f, 21.7861f)
                        curveTo(11.2319f, 21.8866f, 11.3873f, 21.9782f, 11.5249f, 22.0608f)
                        lineTo(11.9999f, 22.3457f)
                        lineTo(12.4748f, 22.0608f)
                        curveTo(12.6124f, 21.9782f, 12.7678f, 21.8866f, 12.9384f, 21.7861f)
                        curveTo(14.2761f, 20.9979f, 16.5513f, 19.6573f, 18.5706f, 17.7534f)
                        curveTo(20.8519f, 15.6024f, 22.9229f, 12.6263f, 22.9229f, 8.76924f)
                        curveTo(22.9229f, 4.81717f, 20.1031f, 1.84616f, 16.4999f, 1.84616f)
                        curveTo(14.7022f, 1.84616f, 13.1218f, 2.63412f, 11.9999f, 3.53302f)
                        curveTo(10.8779f, 2.63412f, 9.2975f, 1.84616f, 7.49986f, 1.84616f)
                        curveTo(3.93814f, 1.84616f, 1.07678f, 4.81295f, 1.07678f, 8.76924f)
                        curveTo(1.07678f, 12.6263f, 3.14782f, 15.6024f, 5.42912f, 17.7534f)
                        curveTo(7.4484f, 19.6573f, 9.72366f, 20.9979f, 11.0613f, 21.7861f)
                        close()
                        moveTo(11.9999f, 21.2692f)
                        curveTo(11.8573f, 21.1837f, 11.6985f, 21.0901f, 11.5258f, 20.9882f)
                        lineTo(11.5262f, 20.9885f)
                        curveTo(11.6988f, 21.0902f, 11.8574f, 21.1838f, 11.9999f, 21.2692f)
                        close()
                    }
                }
                group {
                    // Alpha byte 0x99 is 153/255, which is 0.6. The default non-zero rule applies
                    // here. The outer heart runs clockwise on screen and the inner heart, starting
                    // at (12.93, 18.37), runs counterclockwise, so their windings cancel inside
                    // and only the band between them fills. At the sides that band is 2 units wide
                    // (x 22 against x 20).
                    path(
                        fill = SolidColor(Color(0x99000000)),
                    ) {
                        // Each outer edge lies about 0.92 inside the white layer, for example
                        // 22.92 - 22.0 on the right and 2.77 - 1.85 at the top, so a thin white
                        // rim shows around the ring.
                        moveTo(16.4999f, 2.7692f)
                        curveTo(19.5375f, 2.7692f, 21.9999f, 5.2692f, 21.9999f, 8.7692f)
                        curveTo(21.9999f, 15.7692f, 14.4999f, 19.7692f, 11.9999f, 21.2692f)
                        curveTo(9.49988f, 19.7692f, 1.99988f, 15.7692f, 1.99988f, 8.7692f)
                        curveTo(1.99988f, 5.2692f, 4.49988f, 2.7692f, 7.49988f, 2.7692f)
                        curveTo(9.35985f, 2.7692f, 10.9999f, 3.7692f, 11.9999f, 4.7692f)
                        curveTo(12.9999f, 3.7692f, 14.6399f, 2.7692f, 16.4999f, 2.7692f)
                        close()
                        moveTo(12.9338f, 18.373f)
                        curveTo(13.8154f, 17.8177f, 14.6099f, 17.2647f, 15.3548f, 16.6721f)
                        curveTo(18.3336f, 14.3022f, 19.9999f, 11.7127f, 19.9999f, 8.7692f)
                        curveTo(19.9999f, 6.40996f, 18.4629f, 4.7692f, 16.4999f, 4.7692f)
                        curveTo(15.424f, 4.7692f, 14.2592f, 5.33831f, 13.4141f, 6.18341f)
                        // The inner notch at (12, 7.6) is 2.83 below the outer notch at (12,
                        // 4.77), so the ring is thicker at the top dip than at the sides (2) or
                        // the bottom tip (about 2.32).
                        lineTo(11.9999f, 7.59763f)
                        lineTo(10.5857f, 6.18341f)
                        curveTo(9.74056f, 5.33831f, 8.57578f, 4.7692f, 7.49988f, 4.7692f)
                        curveTo(5.55894f, 4.7692f, 3.99988f, 6.4257f, 3.99988f, 8.7692f)
                        curveTo(3.99988f, 11.7127f, 5.66615f, 14.3022f, 8.64502f, 16.6721f)
                        curveTo(9.38988f, 17.2647f, 10.1844f, 17.8177f, 11.066f, 18.373f)
                        curveTo(11.3645f, 18.5611f, 11.661f, 18.7421f, 11.9999f, 18.9444f)
                        curveTo(12.3388f, 18.7421f, 12.6353f, 18.5611f, 12.9338f, 18.373f)
                        close()
                    }
                }
            }
        }.build())
        return _FavoritesStroke!!
    }
