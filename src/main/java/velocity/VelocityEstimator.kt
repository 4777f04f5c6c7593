package velocity

import androidx.compose.ui.util.packFloats

/**
 * Estimates the current velocity of a pointer from its tracked positions.
 */
internal class VelocityEstimator {
    /**
     * Each estimator gets its own strategy, and all sample history is kept there.
     */
    val strategy: VelocityStrategy = createStrategy()

    /**
     * Adds the position of the pointer, at the given time.
     *
     * @param timeMillis The time at which the position was recorded
     * @param position The position of the pointer
     */
    fun addPosition(timeMillis: Long, position: Long) {
        strategy.addDataPoint(timeMillis, position)
    }

    /**
     * Calculates the estimated velocity based on all added data points.
     *
     * @return The calculated velocity
     */
    fun estimateVelocity(): Long {
        // With no caller limit, both components of the maximum are Float.MAX_VALUE.
        return estimateVelocity(maximumVelocity = packFloats(Float.MAX_VALUE, Float.MAX_VALUE))
    }

    /**
     * Calculates the estimated velocity based on all added data points with a maximum velocity
     * limit.
     *
     * @param maximumVelocity The maximum allowed velocity
     * @return The calculated velocity
     */
    fun estimateVelocity(maximumVelocity: Long): Long {
        return strategy.calculateVelocity(maximumVelocity)
    }

    /** Resets all tracking history and state of the pointer. */
    fun reset() {
        // Clears the samples so earlier ones don't feed into the next estimate.
        strategy.resetTracking()
    }
}
