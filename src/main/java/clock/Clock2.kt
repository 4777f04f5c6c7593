/*
 * Abstracts reading elapsed real time as a Long, so callers can swap the source.
 */
package clock

interface Clock2 {
    fun elapsedRealtime(): Long
}
