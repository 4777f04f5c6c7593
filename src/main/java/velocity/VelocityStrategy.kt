package velocity

import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Velocities, maximums, data points and offsets are all passed as packed Longs. History builds up
 * across calls until resetTracking.
 */
internal interface VelocityStrategy {

    /**
     * Calculates the velocity based on the tracked data.
     *
     * @param maximumVelocity The maximum allowed velocity limit
     * @return The calculated velocity, packed into a Long
     */
    fun calculateVelocity(maximumVelocity: Long): Long

    /**
     * Adds a new data point to the tracking history.
     *
     * @param timeMillis The timestamp in milliseconds
     * @param dataPoint The position data
     */
    fun addDataPoint(timeMillis: Long, dataPoint: Long)

    /**
     * Adds pointer input change data to be tracked.
     *
     * @param event The pointer event containing the change data
     * @param offset The position offset for the change
     */
    fun addPointerInputChange(event: PointerInputChange, offset: Long)

    /** Resets all tracking history and state. */
    fun resetTracking()
}
