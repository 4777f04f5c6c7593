/*
 * Copies saved location and category choices from AppPreferences into a Filter. Region and area
 * are written inside one transaction on the filter. The filter's parent is then switched, and
 * category is set on the filter that this Single emits.
 */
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

    override fun produce(filter: Filter): Single<Filter> {

        filter.transaction {
            val areaValue = filter.getParameterValues()["region"]
            setValue("region", appPreferences.getRegion())

            // A List-valued area takes the stored areas joined with commas, e.g. areas "a" and "b"
            // become "a,b". It is left unchanged when both checks fail, and any other area kind
            // takes the single stored area.
            if (filter.getParameterValues()[Filters.ParameterNames.AREA] is ParameterValue.List) {
                if (appPreferences.getAllAreas().isNullOrEmpty().not()
                    && appPreferences.getAllAreas() == areaValue?.rawValue) {
                    setValue(Filters.ParameterNames.AREA, appPreferences.getAreas().joinToString(","))
                } else if (appPreferences.getAreas().isNullOrEmpty().not()) {
                    setValue(Filters.ParameterNames.AREA, appPreferences.getAreas().joinToString(","))
                }
            } else {
                setValue(Filters.ParameterNames.AREA, appPreferences.getArea())
            }
            setValue("region", appPreferences.getRegion())
        }

        // A missing stored parent is passed as -1. Category is written only after changeParent
        // emits, and it is null when none is stored.
        return filter.changeParent(appPreferences.getParent() ?: -1L, false).map {
            it.setValue("category", appPreferences.getCategory()?.toString())
            it
        }
    }

}
