/*
 * Runs as the edit transaction that FilterInitializerExternal passes to buildFilterEditor. It
 * writes the preferred region and the area parameter from the initializer's AppPreferences into
 * the given editor. Which area form is written depends on whether the filter's current area value
 * is a list.
 */
package by.zalrezo.filter.filter

import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.taxonomy.ParameterValue

// Applies the saved region and areas to the filter's parameters
class FilterStateApplier(
    private val filter: Filter,
    private val initializer: FilterInitializerExternal
) : (Filter.FilterEditor) -> Unit {
    override fun invoke(
        transaction: Filter.FilterEditor
    ) {
        with(transaction) {
            // This is read before any region is set, so it is the filter's previous region.
            val region =
                filter.parameterValues()["region"]

            setParameter("region", initializer.appPreferences.region)

            if (filter.parameterValues()[Filters.AreaHackConfig.areaHack] is ParameterValue.List) {
                // Both branches write the same comma-joined areas. The first also runs when the
                // list is empty, writing an empty string, while the second needs at least one
                // area.
                if (!initializer.appPreferences.allAreas.isNullOrEmpty() &&
                    initializer.appPreferences.allAreas == (region?.serializedValue)
                ) {
                    setParameter(
                        Filters.AreaHackConfig.areaHack,
                        initializer.appPreferences.getAreas().joinToString(",")
                    )
                } else if (initializer.appPreferences.getAreas().isNotEmpty()) {
                    setParameter(
                        Filters.AreaHackConfig.areaHack,
                        initializer.appPreferences.getAreas().joinToString(",")
                    )
                }
            } else {
                setParameter(
                    Filters.AreaHackConfig.areaHack,
                    initializer.appPreferences.area
                )
            }
            // Region is written again after the area value, so it is the last parameter this
            // transaction sets.
            setParameter("region", initializer.appPreferences.region)
        }
    }

}
