/*
 * Mutable guest counts: adults plus per-item counters keyed by ParameterValueItem.
 */
package filter.state

import by.zalrezo.taxonomy.backend.entity.ParameterValueItem

data class GuestsData(
    var adultCount: Int,
    val childrenCounters: MutableMap<ParameterValueItem, Int>,
) : DeepCopyable<GuestsData> {

    fun clear() {
        adultCount = 0
        childrenCounters.clear()
    }

    /**
     * The counter map is a new map, but its ParameterValueItem keys are the same objects.
     */
    override fun deepCopy(): GuestsData {
        return copy(childrenCounters = this.childrenCounters.toMutableMap())
    }

    /**
     * Adults plus all counters, for example 2 adults with {"1":1, "2":3} gives 6. With includeBaby
     * false, items valued "1" are excluded, giving 5.
     */
    fun countGuests(includeBaby: Boolean = true): Int {
        return adultCount + childrenCounters.let {
            if (includeBaby) it else it.filter { it.key.value != "1" }
        }.values.sum()
    }

    val babies: Int
        get() {
            return countGuests("1")
        }

    val childrenCount: Int
        get() {
            return countGuests("2")
        }

    val seniorCount: Int
        get() {
            return countGuests("3")
        }

    fun getCount(item: ParameterValueItem): Int {
        return childrenCounters[item] ?: 0
    }

    /**
     * Uses the first key whose value matches, and returns 0 if there is none or its count is
     * missing.
     */
    private fun countGuests(value: String): Int {
        return childrenCounters.keys.find { it.value == value }?.let { guest ->
            childrenCounters[guest]
        } ?: 0
    }

    /**
     * Considers only the per-item counters, so adults alone give false.
     */
    fun hasGuests(): Boolean {
        return childrenCounters.values.any { it > 0 }
    }

    fun setCount(item: ParameterValueItem, count: Int) {
        childrenCounters[item] = count
    }

    companion object
}
