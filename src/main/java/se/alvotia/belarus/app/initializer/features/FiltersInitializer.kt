/*
 * Copies the current filter's location and category choices into app preferences on every filter
 * change event. init injects its dependencies from the app component and then subscribes. Each
 * handled event reads region, area, parent category and category, and saves only values of the
 * expected shape; errors are logged.
 */
package se.alvotia.belarus.app.initializer.features

import android.app.Application

import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.prefs.AppPreferences
import by.zalrezo.re.filter.Filter
import by.zalrezo.re.filter.Filters
import by.zalrezo.re.filter.kotlin.extensions.getValue
import by.zalrezo.re.taxonomy.ParameterValue

import javax.inject.Inject

import se.alvotia.belarus.mediator.di.AppComponent

import timber.log.Timber

class FiltersInitializer : AppInitializer {

    @Inject lateinit var filters: Filters
    @Inject lateinit var appLocale: AppLocale
    @Inject lateinit var prefs: AppPreferences

    override fun init(app: Application) {
        val appComponent: AppComponent = findComponent(app)
        appComponent.inject(this)

        filters
            .filterChangesEvents()
            .subscribe({
                saveLocationAndParentInPrefs(it.filter, appLocale)
            }, { throwable ->
                Timber.e(throwable)
            })
    }

    private fun saveLocationAndParentInPrefs(filter: Filter, appLocale: AppLocale) {
        val regionParameter = filter.getParameterValues()["region"]
        val areaParameter = filter.getParameterValues()[Filters.ParameterNames.AREA]
        val parentCategoryParameter = filter.getParameterValues()["parent_category"]
        val categoryParameter = filter.getParameterValues()["category"]

        // A single area saves its value and its Russian label; an empty selection saves null for
        // both.
        if (areaParameter is ParameterValue.Single) {
            prefs.setArea(areaParameter.single?.value)
            prefs.setAreaName(areaParameter.single?.labels?.ru)
        }

        // Several areas save their values and their labels in the current locale joined with ", ".
        // When every option is selected, the raw region value is saved as the all-areas entry;
        // otherwise null.
        if(areaParameter is ParameterValue.List){
            prefs.setAreas(areaParameter.values.mapNotNull { it?.value })
            prefs.setAreasName(areaParameter.values.mapNotNull { it?.labels?.getValue(appLocale) }.joinToString(", "))

            prefs.setAllAreas(if(isAllAreasChosen(areaValue = areaParameter)) regionParameter?.rawValue else null)
        }

        if (regionParameter is ParameterValue.Single) {
            prefs.setRegion(regionParameter.single?.value)
            prefs.setRegionName(regionParameter.single?.labels?.ru)
        }

        if (parentCategoryParameter is ParameterValue.Single) {
            // Non-numeric ids become null through toLongOrNull, and the same applies to the
            // category below.
            prefs.setParent(parentCategoryParameter.single?.value?.toLongOrNull())
        }

        if (categoryParameter is ParameterValue.Single) {
            prefs.setCategory(categoryParameter.single?.value?.toLongOrNull())
        }
    }

    /**
     * True when every available option is among the selected values; with no options it is also
     * true, since all on an empty list returns true.
     */
    private fun isAllAreasChosen(areaValue: ParameterValue.List): Boolean{
      return areaValue.options.all { it in areaValue.values }
    }
}
