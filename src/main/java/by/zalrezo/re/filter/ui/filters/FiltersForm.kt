package by.zalrezo.re.filter.ui.filters

import by.zalrezo.re.core.prefs.AppPreferences
import by.zalrezo.re.filter.Filter
import by.zalrezo.re.filter.interactor.FilterInteractor
import by.zalrezo.re.filter.interactor.GetFilterItemsInteractor
import by.zalrezo.re.filter.ui.data.DisplayView
import by.zalrezo.re.filter.ui.data.FilterItem
import by.zalrezo.re.taxonomy.ParameterValue
import io.reactivex.Single
import by.zalrezo.re.core.di.PerFeature
import javax.inject.Inject

/**
 * The filter form of the filters screen: the parameter items of a named filter plus the form's
 * own rows (search query, search by title, display view), and the edits the screen makes to it.
 * Every call works on the shared filter that [FilterInteractor] keeps under the filter name.
 */
@PerFeature
class FiltersForm @Inject constructor(
    private val filterItemsInteractor: GetFilterItemsInteractor,
    private val filterInteractor: FilterInteractor,
    private val prefs: AppPreferences
) {

    /** The listing display view is a setting of the app, not of the filter: kept in the preferences. */
    fun changeDisplayView(displayView: DisplayView) {
        prefs.setDisplayView(displayView.name)
    }

    fun changeSearchByTitle(filterName: String, searchByTitle: Boolean): Single<Filter> =
        filterInteractor.getFilter(filterName).map { filter ->
            filter.setSearchByTitle(searchByTitle, true)
            filter
        }

    fun resetFilter(filterName: String): Single<Filter> = filterInteractor.resetFilter(filterName)

    fun getFilter(filterName: String): Single<Filter> = filterInteractor.getFilter(filterName)

    /**
     * The query is written without a change event: the screen recounts the adverts itself after
     * the typing pauses, and the form items are not rebuilt under the user's keystrokes.
     */
    fun changeSearchQuery(filterName: String, searchQuery: String?): Single<Filter> =
        filterInteractor.getFilter(filterName).map { filter ->
            filter.setSearchQuery(searchQuery, false)
            filter
        }

    fun selectValue(filterName: String, parameterValue: ParameterValue): Single<Filter> =
        filterInteractor.changeFilterValue(filterName, parameterValue)

    /**
     * The search field goes first, with the search-by-title switch under it; the display view
     * toggle closes the list.
     */
    fun getFilterFormItems(filterName: String, makeSnapshot: Boolean): Single<Pair<Filter, List<FilterItem>>> =
        filterItemsInteractor.getFilter(filterName, makeSnapshot = makeSnapshot).map { (filter, filterItems) ->
            val items = filterItems.toMutableList()
            items.add(0, FilterItem.Search(filter.getSearchQuery()))
            items.add(1, FilterItem.SearchByTitle(filter.isSearchByTitle()))
            items.add(FilterItem.DisplayView(getDisplayView()))
            filter to items.toList()
        }

    private fun getDisplayView(): DisplayView {
        val stored = prefs.getDisplayView(DisplayView.MINI.name)
        return DisplayView.values().firstOrNull { it.name == stored } ?: DisplayView.MINI
    }
}
