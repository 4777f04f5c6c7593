/*
 * Declares the inputs for binding a region suggestion and confirming the user's region choice.
 */
package app.prefs

import by.zalrezo.filter.data.SearchForm

interface RegionSuggestionActions {
    fun confirmRegion(isDoNotAskSelected: Boolean, changeRegion: Boolean)
    fun bindData(data: SearchForm.SearchFormItem.SearchQuerySuggestionWithRegion)
}
