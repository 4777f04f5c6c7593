/*
 * Groups optional region and category chips with any number of further chips, counts them and
 * returns them by position.
 */
package by.zalrezo.re.listing.ui.data

import by.zalrezo.re.taxonomy.ParameterValue

data class FilterChips(
    val categoryChip: Chip?,
    val regionChip: Chip?,
    val otherChips: List<Chip>
) {
    /**
     * Computed once at construction from the size getter.
     */
    val isEmpty = size == 0

    val size: Int
        get() {
            var count = 0
            if (categoryChip != null) count++
            if (regionChip != null) count++
            count += otherChips.size
            return count
        }

    /**
     * Positions 0 and 1 are fixed slots that give null when that chip is absent, and later
     * positions index otherChips from 2, so getChip(3) returns otherChips[1]; out-of-range
     * positions give null.
     */
    fun getChip(position: Int) = when (position) {
        0 -> regionChip
        1 -> categoryChip
        else -> otherChips.getOrNull(position - 2)
    }

    data class Chip(
        val id: String?,
        val text: String?,
        val isEmpty: Boolean,
        val iconRes: Int?,
        val parameterValue: ParameterValue?,
        val isMain: Boolean
    )
}
