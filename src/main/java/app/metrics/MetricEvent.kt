/*
 * Models metric events as a sealed hierarchy: a timing event carrying a time and a counter event
 * carrying a delta. Each event also has a name and a list of label pairs.
 */
package app.metrics

sealed class MetricEvent(
    private val name2: String,
    private val labels2: List<Pair<String, String>>
) {
    abstract val labels: List<Pair<String, String>>

    data class TimeEvent(
        val name: String,
        override val labels: List<Pair<String, String>>,
        val time: Long
    ) : MetricEvent(name, labels)

    data class CountEvent(
        val name: String,
        override val labels: List<Pair<String, String>>,
        val delta: Long
    ) : MetricEvent(name, labels)
}
