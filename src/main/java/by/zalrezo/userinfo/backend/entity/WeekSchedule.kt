/*
 * Holds an opening range for each weekday as a pair of strings and converts it to and from one
 * semicolon-separated string. toString writes two fields per day starting with Monday, leaving
 * both fields empty for a missing day, and parse reads that layout back.
 */
package by.zalrezo.userinfo.backend.entity

data class WeekSchedule(
    val monday: Pair<String, String>?,
    val tuesday: Pair<String, String>?,
    val wendesday: Pair<String, String>?,
    val thursday: Pair<String, String>?,
    val friday: Pair<String, String>?,
    val saturday: Pair<String, String>?,
    val sunday: Pair<String, String>?
) {

    companion object {
        // value holds "first;second" for each day from Monday on, all joined with ";"
        fun parse(value: String?): WeekSchedule? {
            if (value == null) return null
            val list = value.split(";")
            val days = mutableListOf<Pair<String, String>?>()
            // The range includes list.size, and getOrNull turns reads past the end into null.
            // Example: "9;18;;" splits into four fields, so i takes 0, 2 and 4, giving (9,18),
            // null, null; days missing from the list become null below.
            for (i in 0..list.size step 2) {
                val first = list.getOrNull(i)
                val second = list.getOrNull(i.inc())
                if (first.isNullOrEmpty() || second.isNullOrEmpty()) days.add(null) else days.add(
                    first to second
                )
            }
            return WeekSchedule(
                days.getOrNull(0),
                days.getOrNull(1),
                days.getOrNull(2),
                days.getOrNull(3),
                days.getOrNull(4),
                days.getOrNull(5),
                days.getOrNull(6)
            )
        }
    }

    /**
     * A pair whose first or second is empty is written out here, but parse reads it back as null.
     */
    fun formatPair(pair: Pair<String, String>?): String {
        val sb = StringBuilder()
        pair?.let { sb.append(it.first) }
        sb.append(";")
        pair?.let { sb.append(it.second) }
        return sb.toString()
    }


    /**
     * Saturday and Sunday are not compared, and two null days count as equal.
     */
    val allWeekdaysEqual: Boolean
        get() = monday == tuesday && tuesday == wendesday && wendesday == thursday && thursday == friday


    override fun toString(): String {
        return "${formatPair(monday)};${formatPair(tuesday)};${formatPair(wendesday)};${formatPair(thursday)};${formatPair(friday)};${formatPair(saturday)};${formatPair(sunday)}"
    }
}
