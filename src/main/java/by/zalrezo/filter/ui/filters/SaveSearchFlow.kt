/*
 * For each filter from the source, the view model's save state is reset, region and area text are
 * read, and the filter is saved through the interactor. The filter is then applied, and a
 * saved-listing event is tracked before a Unit is emitted downstream.
 */
package by.zalrezo.filter.ui.filters

import analytics.rudder.SearchParamMapper
import app.analytics11.ListingSavedEvent
import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.saved.search.entity.SavedSearch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Saves each incoming filter as a search, applies it and reports the save to analytics.
internal class SaveSearchFlow(private val source: Flow<Filter>, private val vm: FiltersVM) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect { filter ->
            with(vm) {
                getSaveState().reset()
                val selectedRegion = filter.getParameterText("region")
                // For area text "x:a,b" this gives "a, b"; text without a colon is kept whole, and
                // a missing parameter makes the location string read "region>null".
                val selectedAreas =
                    filter.getParameterText(Filters.AreaHackConfig.areaHack)?.substringAfter(":")?.split(",")?.joinToString(", ")
                // A null body leaves the tracked event's search id null.
                val savedSearchResponseBody: SavedSearch? = getSaveSearchInteractor().save(filter).body()

                applyFilter(filter)

                getAnalytics().track(
                    ListingSavedEvent(
                        SearchParamMapper.buildCategoryPath(filter.getParentCategoryId(), filter.getCategoryId()),
                        savedSearchResponseBody?.getId(),
                        SearchParamMapper.mapSortOrder(filter.getParameterText("sort_by")),
                        "$selectedRegion>$selectedAreas",
                        selectedRegion,
                        SearchParamMapper.mapCompany(filter.getParameterText("company_ad")?.toIntOrNull()),
                        SearchParamMapper.mapCondition(filter.getParameterText("condition")?.toIntOrNull())
                    )
                )
                // Emitted only after saving, applying and tracking, so each filter gives one Unit.
                collector.emit(Unit)
            }
        }
    }
}
