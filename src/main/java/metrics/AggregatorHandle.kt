/*
 * A sink that instruments report their values to, with or without string attributes, plus an
 * enable-flag setter.
 */
package metrics

interface AggregatorHandle {

    fun setEnabled(enable: Boolean)

    fun recordValue(instrument: Instrument, value: Long)

    fun recordValueWithAttributes(
        instrument: Instrument,
        value: Long,
        attributes: Map<String, String>
    )
}
