/*
 * Defines the fixed sort choices. Each pairs a string resource for its label with the query string
 * that is sent when it is selected.
 */
package by.zalrezo.daldador.ui.sorting

import by.zalrezo.resources.R

sealed class SortingOption(
    val name: Int,
    val query: String
) {
    data object Cheap : SortingOption(R.string.fa_sorting_cheap, "prc.a")
    data object Expensive : SortingOption(R.string.fa_sorting_expensive, "prc.d")
    data object New : SortingOption(R.string.fa_sorting_new, "dad.d")
    data object DateCreation : SortingOption(R.string.fa_sorting_date_creation, "lst.d")
}
