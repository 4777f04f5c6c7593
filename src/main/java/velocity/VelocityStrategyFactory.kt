/*
 * Adapts Compose's VelocityTracker to VelocityStrategy by converting each Long, which packs two
 * floats with x first and y second, into an Offset or a Velocity and back.
 */
package velocity

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

internal fun createStrategy(): VelocityStrategy {
    // Each created strategy owns its own tracker, so separate strategies keep separate histories.
    val tracker = VelocityTracker()
    return object : VelocityStrategy {
        // The limit is unpacked into a Velocity, and the result is packed the same way, x then y.
        override fun calculateVelocity(maximumVelocity: Long): Long =
            tracker.calculateVelocity(Velocity(unpackFloat1(maximumVelocity), unpackFloat2(maximumVelocity)))
                .let { packFloats(it.x, it.y) }

        // The Long is used directly as an Offset's packed value, not converted.
        override fun addDataPoint(timeMillis: Long, dataPoint: Long) = tracker.addPosition(timeMillis, Offset(dataPoint))

        override fun addPointerInputChange(event: PointerInputChange, offset: Long) = tracker.addPointerInputChange(event, Offset(offset))

        override fun resetTracking() = tracker.resetTracking()
    }
}
