/*
 * Holds the chips to display together with their DisplayView; each chip carries an optional id,
 * text, icon resource and ParameterValue, plus empty and main flags.
 */
package by.zalrezo.filter.ui.widget.chips.data

import androidx.annotation.DrawableRes
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.taxonomy.ParameterValue

data class FilterChips(val chips: List<Chip>, val displayView : DisplayView) {
    companion object {}
    data class Chip(
        val id: String?,
        val text: String?,
        val isEmpty: Boolean,
        @DrawableRes val iconRes: Int?,
        val parameterValue: ParameterValue?,
        val isMain: Boolean
    )
    /**
     * Computed once at construction from chipCount, so an empty chips list gives true.
     */
    val isEmpty: Boolean = chipCount == 0
    val chipCount: Int get() = chips.size
}
