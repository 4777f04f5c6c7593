package shapes

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Wraps a CornerBasedShape so that corner edits always return a new ZalrezoShape and leave this one
 * unchanged.
 */
data class ZalrezoShape(val shape: CornerBasedShape) {

    /**
     * Corners left out keep their current size, so withCorners() with no arguments gives an equal
     * copy.
     */
    fun withCorners(
        topStart: CornerSize = shape.topStart,
        topEnd: CornerSize = shape.topEnd,
        bottomEnd: CornerSize = shape.bottomEnd,
        bottomStart: CornerSize = shape.bottomStart,
    ) = ZalrezoShape(shape.copy(topStart, topEnd, bottomEnd, bottomStart))

    // Each of the following keeps the shape but makes two neighbouring corners square
    fun squareTop() = ZalrezoShape(
        shape
            .copy(CornerSize(0), CornerSize(0), shape.bottomEnd, shape.bottomStart))

    fun squareStart() = ZalrezoShape(
        shape
            .copy(CornerSize(0), shape.topEnd, shape.bottomEnd, CornerSize(0)))

    fun squareEnd() = ZalrezoShape(
        shape
            .copy(shape.topStart, CornerSize(0), CornerSize(0), shape.bottomStart))

    fun squareBottom() = ZalrezoShape(
        shape
            .copy(shape.topStart, shape.topEnd, CornerSize(0), CornerSize(0)))

    companion object {
        // Every corner is zero, so the helpers below return an equal shape when called on it.
        val zero = ZalrezoShape(RoundedCornerShape(0.dp))
    }
}
