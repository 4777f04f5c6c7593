/*
 * Subscribes at startup to filter-apply events and, for each applied filter, copies its region,
 * area and category choices into AppPreferences. When the filter is named GENERAL, it also saves
 * the query and seeds a UUID. Dagger injection must come before the flow is built, because every
 * collaborator is a lateinit field. Collection runs in the injected scope, and any error is logged
 * through Timber.
 */
package by.zalrezo.app.initializers

import android.content.Context
import androidx.startup.Initializer
import by.zalrezo.app.ZalrezoApplication
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.filter.data.SearchStateSaver
import by.zalrezo.taxonomy.ParameterValue
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.device.LocaleSource
import timber.log.Timber
import uuid.UuidCache

class FiltersInitializer : Initializer<Unit> {

    @Inject
    lateinit var filters: Filters

    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var appLocale: LocaleSource

    @Inject
    lateinit var scope: CoroutineScope

    @Inject
    lateinit var saveFilterQueryInteractor: SearchStateSaver

    @Inject
    lateinit var zalrezoUids: UuidCache

    override fun create(context: Context) = initialize(context)

    fun initialize(applicationContext: Context) {
        println("init -> FiltersInitializer")
        (applicationContext as ZalrezoApplication).appComponent().inject(this)
        // An exception in any of the three steps reaches catch, which ends the flow, so filter
        // applications after that are no longer handled.
        filters.filterApplyEvents()
            .onEach {
                // Preferences are updated first, then the query is saved, then the UUID is seeded;
                // each step gets the same new filter.
                updatePreferences(it.newFilter, appLocale)
                saveFilterQuery(it.newFilter)
                trackGeneralListing(it.newFilter)
            }.catch {
                Timber.e(it)
            }.launchIn(scope)
    }

    /**
     * Dagger must be ready before inject runs, and Timber must be planted so the catch handler's
     * log goes somewhere.
     */
    override fun dependencies() = listOf(
        DaggerInitializer::class.java,
        AuthInitializer::class.java,
        TimberInitializer::class.java
    )

    /**
     * Each branch runs only when the parameter has the matching ParameterValue subtype, so an
     * absent key or another subtype leaves that preference as it was.
     */
    private fun updatePreferences(
        filter: Filter,
        appLocale: LocaleSource
    ) {
        val region = filter.parameterValues()["region"]
        val areaHack = filter.parameterValues()[Filters.AreaHackConfig.areaHack]
        val parentCategory = filter.parameterValues()["parent_category"]
        val category = filter.parameterValues()["category"]
        if (areaHack is ParameterValue.SingleValue) {
            val singleArea = areaHack.single
            // A null single value writes null, which clears the stored area and its Russian label.
            prefs.area = singleArea?.value
            prefs.setAreaName(area = singleArea?.labels?.ru)
        }
        if (areaHack is ParameterValue.List) {
            // Null entries are dropped; names are localized and joined, so two areas labeled A and
            // B are stored as "A, B".
            prefs.setAreas(areas = areaHack.valueSet.mapNotNull { it?.value })
            prefs.setAreasName(name = areaHack.valueSet.mapNotNull { it?.labels?.let { it.localizeString(appLocale) } }
                .joinToString(", "))
            // When every area is selected, the region itself is stored instead
            prefs.allAreas =
                if (allItemsSelected(areaHack)) region?.serializedValue else null
        }
        if (region is ParameterValue.SingleValue) {
            val singleRegion = region.single
            prefs.region = singleRegion?.value
            prefs.setRegionName(regionName = singleRegion?.labels?.ru)
        }
        if (parentCategory is ParameterValue.SingleValue) {
            val singleParentCategory = parentCategory.single
            // A non-numeric id becomes null through toLongOrNull instead of throwing.
            prefs.parentId = singleParentCategory?.value?.toLongOrNull()
        }
        if (category is ParameterValue.SingleValue) {
            val singleCategory = category.single
            prefs.categoryId = singleCategory?.value?.toLongOrNull()
        }
    }

    /**
     * True when every entry in values is also in valueSet. For example, values [a, b] with
     * valueSet {a, b} gives true, while {a} gives false. Empty values give true.
     */
    private fun allItemsSelected(areaValue: ParameterValue.List): Boolean =
        areaValue.values.all {
            areaValue.valueSet.contains(it)
        }

    private fun trackGeneralListing(filter: Filter) {
        if (filter.name == "GENERAL") {
            zalrezoUids.seedToUuid(seed = "general_listing")
        }
    }

    private fun saveFilterQuery(filter: Filter) {
        if (filter.name == "GENERAL") {
            saveFilterQueryInteractor.saveFilter(filter)
        }
    }
}
