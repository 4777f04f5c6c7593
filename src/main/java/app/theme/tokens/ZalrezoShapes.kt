package app.theme.tokens

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import shapes.ZalrezoShape

/**
 * Default corner radii grow 0, 4, 6, 8, 12, 16, 30 dp, then a full circle for circle.
 */
data class ZalrezoShapes(
    val rectangle: ZalrezoShape = ZalrezoShape.Zero,
    val small: ZalrezoShape = ZalrezoShape(RoundedCornerShape(4.dp)),
    val mediumSmall: ZalrezoShape = ZalrezoShape(RoundedCornerShape(6.dp)),
    val medium: ZalrezoShape = ZalrezoShape(RoundedCornerShape(8.dp)),
    val big: ZalrezoShape = ZalrezoShape(RoundedCornerShape(12.dp)),
    val large: ZalrezoShape = ZalrezoShape(RoundedCornerShape(16.dp)),
    val chips: ZalrezoShape = ZalrezoShape(RoundedCornerShape(30.dp)),
    val circle: ZalrezoShape = ZalrezoShape(CircleShape)
) {

    /**
     * Builds a new shape per call, so callers in composition may want to remember it.
     */
    fun roundAll(all: Dp): ZalrezoShape = ZalrezoShape(RoundedCornerShape(all))

    /**
     * Unset corners stay square; roundCorners(topStart = 8.dp, topEnd = 8.dp) rounds only the top
     * edge.
     */
    fun roundCorners(
        topStart: Dp = 0.dp,
        topEnd: Dp = 0.dp,
        bottomEnd: Dp = 0.dp,
        bottomStart: Dp = 0.dp
    ): ZalrezoShape = ZalrezoShape(RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart))
}
