/*
 * Bundles a search suggestion that carries a region with two boolean flags.
 */
package filter.region

import by.zalrezo.filter.data.SearchForm

data class ChangeSuggestionRegionModel(
    val suggestion: SearchForm.SearchFormItem.SearchQuerySuggestionWithRegion,
    val changeSuggestionRegion: Boolean,
    val isDoNotAskSelected: Boolean
)
