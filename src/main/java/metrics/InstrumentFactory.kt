/*
 * Creates named instruments; how each one obtains its aggregator handle is left to the
 * implementation.
 */
package metrics

interface InstrumentFactory {
    fun createInstrument(name: String): Instrument
}
