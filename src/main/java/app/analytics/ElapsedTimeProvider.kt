/*
 * Supplies a clock reading that PhaseTimer subtracts to measure durations.
 */
package app.analytics

interface ElapsedTimeProvider {
    fun elapsedTime(): Long
}
