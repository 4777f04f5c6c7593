/*
 * A named measurement point. Each recorded value is forwarded to its aggregator handle together
 * with the instrument itself, so the handle knows which instrument produced it.
 */
package metrics

class Instrument(
    val name: String,
    private val _aggregatorHandle: AggregatorHandle
) {
    fun record(value: Long) {
        _aggregatorHandle.recordValue(this, value)
    }

    fun recordWithAttributes(value: Long, attributes: Map<String, String>) {
        _aggregatorHandle.recordValueWithAttributes(this, value, attributes)
    }
}
