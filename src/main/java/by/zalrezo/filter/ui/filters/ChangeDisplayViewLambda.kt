/*
 * Saves the display view a user picked, keyed by the kind of filter: search and market filter
 * kinds write it under the search preference key, the filters type under the filters key, and any
 * other type does nothing.
 */
package by.zalrezo.filter.ui.filters

import by.zalrezo.filter.Filter
import by.zalrezo.filter.data.DisplayView
import app.navigation.FilterConfig
import prefs.keys.DisplayViewKeys

internal class ChangeDisplayViewLambda(
    private val filterType: FilterConfig.FilterType,
    private val form: FiltersForm,
    private val displayView: DisplayView
) : suspend (Filter) -> Unit {

    override suspend fun invoke(filter: Filter) {
        when (filterType) {
            is FilterConfig.FilterType.BlackSearchType,
            is FilterConfig.FilterType.MarketFilterKind -> {
                // Only filters under CATEGORY_REAL_ESTATE also update the live state holder; the
                // preference write below happens for every parent category.
                if (filter.parentCategoryId == CATEGORY_REAL_ESTATE) {
                    form.displayViewStateHolder.setDisplayView(displayView)
                }
                form.appPreferencesStorage.setValueAsync(
                    DisplayViewKeys.keys.displayViewSearchKey,
                    displayView.name
                )
            }
            is FilterConfig.FilterType.FiltersType -> {
                form.appPreferencesStorage.setValueAsync(
                    DisplayViewKeys.keys.displayViewFiltersKey,
                    displayView.name
                )
            }
            else -> {}
        }
    }

    companion object {
        private const val CATEGORY_REAL_ESTATE: Long = 13000
    }
}
