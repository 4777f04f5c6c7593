package velocity

/**
 * A data point sampled at the given time.
 */
internal data class DataPointAtTime(
	var time: Long,
	var dataPoint: Float,
)
