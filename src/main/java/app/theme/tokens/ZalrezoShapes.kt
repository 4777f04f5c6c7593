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
    val rectangle: ZalrezoShape = ZalrezoShape.zero,
    val small: ZalrezoShape = ZalrezoShape(RoundedCornerShape(4.dp)),
    val mediumSmall: ZalrezoShape = ZalrezoShape(RoundedCornerShape(6.dp)),
    val medium: ZalrezoShape = ZalrezoShape(RoundedCornerShape(8.dp)),
    val big: ZalrezoShape = ZalrezoShape(RoundedCornerShape(12.dp)),
    val large: ZalrezoShape = ZalrezoShape(RoundedCornerShape(16.dp)),
    val chips: ZalrezoShape = ZalrezoShape(RoundedCornerShape(30.dp)),
    val circle: ZalrezoShape = ZalrezoShape(CircleShape)
) {

    /** Cards and plates: the big 12 dp corners. */
    val card: ZalrezoShape get() = big

    /** Coloured plates inside a card, such as a tip's title row: the medium 8 dp corners. */
    val banner: ZalrezoShape get() = medium

    /** The medium shape with square bottom corners, for blocks that sit on top of another. */
    fun zeroBottomCorners(): ZalrezoShape = medium.squareBottom()

    /** The medium shape with square top corners, for blocks that sit under another. */
    fun zeroTopCorners(): ZalrezoShape = medium.squareTop()

    /** The medium shape with square end corners, for the start half of a joined pair. */
    fun zeroEndCorners(): ZalrezoShape = medium.squareEnd()

    /** The medium shape with square start corners, for the end half of a joined pair. */
    fun zeroStartCorners(): ZalrezoShape = medium.squareStart()

    /** No rounding at all: the rectangle shape. */
    fun zeroCorners(): ZalrezoShape = rectangle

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
