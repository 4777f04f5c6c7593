/*
 * Adds output flows and filter application to the region suggestion inputs.
 */
package app.prefs

import by.zalrezo.filter.Filter
import filter.region.ChangeSuggestionRegionModel
import kotlinx.coroutines.flow.Flow

interface RegionSuggestions : RegionSuggestionActions {
    val regionChanges: Flow<String>
    val suggestions: Flow<ChangeSuggestionRegionModel>

    fun applyFilter(filter: Filter)
}
