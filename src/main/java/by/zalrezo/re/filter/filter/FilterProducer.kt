package by.zalrezo.re.filter.filter

import by.zalrezo.re.core.prefs.AppPreferences
import by.zalrezo.re.filter.Filter
import by.zalrezo.re.filter.Filters
import by.zalrezo.re.taxonomy.ParameterValue
import io.reactivex.Single

/**
 * Fills a filter's location and category from [AppPreferences]
 */
class FilterProducer(private val appPreferences: AppPreferences) : Filters.Producer {

    /**
     * Reads the current region before it is overwritten, so stored areas are kept only when the
     * saved all-areas value still matches that region.
     */
    override fun produce(filter: Filter): Single<Filter> {

        filter.transaction {
            val areaValue = filter.parameterValues["region"]
            setValue("region", appPreferences.region)

            // A list-valued area takes a comma-joined string; a single-valued area takes the
            // stored area as is.
            if (filter.parameterValues[Filters.ParameterNames.AREA] is ParameterValue.List) {
                if (appPreferences.allAreas.isNullOrEmpty().not()
                    && appPreferences.allAreas == areaValue?.rawValue) {
                    setValue(Filters.ParameterNames.AREA, appPreferences.areas.joinToString(","))
                } else if (appPreferences.areas.isNullOrEmpty().not()) {
                    setValue(Filters.ParameterNames.AREA, appPreferences.areas.joinToString(","))
                }
            } else {
                setValue(Filters.ParameterNames.AREA, appPreferences.area)
            }
            // Region is set a second time after the area so it holds the stored value once the
            // area has changed.
            setValue("region", appPreferences.region)
        }

        // A null stored parent becomes -1; category is set only after the parent change completes,
        // on the filter it emits.
        return filter.changeParent(appPreferences.parent ?: -1L, false).map {
            it.setValue("category", appPreferences.category?.toString())
            it
        }
    }

}
