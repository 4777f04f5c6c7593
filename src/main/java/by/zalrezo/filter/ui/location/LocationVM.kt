/*
 * Backs a two-step location picker where the user picks a region and then one or more areas within
 * it. setUp, setRegion and setAreas each start their own collection of the filter flow from
 * FilterRepository in scope. On every emission they read the filter's parameter values, write the
 * picked values back with applyParameterValue, and publish screen state through the LiveData
 * fields. setUp must run first, because it assigns the lateinit filterType that the other two
 * read. Closing posts Unit on closeEvents, and first applies the filter history when
 * applyFilterOnClose was set.
 */
package by.zalrezo.filter.ui.location

import androidx.lifecycle.MutableLiveData
import app.device.LocaleSource
import app.navigation.FilterConfig
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.filter.data.FilterRepository
import by.zalrezo.filter.filter.getFilterTypeKey
import by.zalrezo.filter.ui.location.data.LocationEntity
import by.zalrezo.taxonomy.ParameterValue
import filter.params.subtitleText
import logging.ErrorLogger
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LocationVM(
    private val appLocale: LocaleSource,
    private val getFilterRepository: FilterRepository,
    private val prefs: AppPreferences,
) : BaseViewModel() {

    private val areasData = MutableLiveData<AreasData>()
    private val regionsData = MutableLiveData<RegionsData>()
    private val closeEvents = MutableLiveData<Unit>()
    private var selectedLocation: LocationEntity? = null

    /**
     * Set by setUp. It decides whether parameters are reset on each emission in setUp and whether
     * close calls emitHistoryApply.
     */
    private var applyFilterOnClose: Boolean = false

    /**
     * Reading this before setUp throws UninitializedPropertyAccessException, so setRegion and
     * setAreas depend on setUp having been called.
     */
    private lateinit var filterType: FilterConfig.FilterType

    fun getAreasData(): MutableLiveData<AreasData> = areasData
    fun getRegionsData(): MutableLiveData<RegionsData> = regionsData
    fun getCloseEvents(): MutableLiveData<Unit> = closeEvents

    fun setUp(filterType: FilterConfig.FilterType, applyFilterOnClose: Boolean) {
        this.applyFilterOnClose = applyFilterOnClose
        this.filterType = filterType
        // Every emission of the observed filter rebuilds the region list, so regionsData follows
        // later changes to the filter and not just its first state.
        getFilterRepository.observeFilter(filterType.getFilterTypeKey())
            .onEach { filter ->
                if (applyFilterOnClose) {
                    // With applyFilterOnClose, the reset happens on every emission, before the
                    // region list and the selection are read.
                    filter.resetParameters()
                }
                val regions = buildRegionList(filter)
                val regionParameter = findRegionParameter(filter)
                // The title is empty when the filter has no single-value region parameter or that
                // parameter has no placeholder.
                val title = regionParameter?.placeholder?.let { it.localizeString(appLocale) }.orEmpty()
                // buildRegionList always puts a placeholder entry with value "" at index 0, so
                // regions[0] cannot be out of range. With no region selected, the placeholder is
                // shown as chosen.
                val chosenRegion: LocationEntity = getSelectedLocation(filter) ?: regions[0]
                regionsData.value = RegionsData(
                    title,
                    regions,
                    chosenRegion
                )
            }
            .catch { e -> ErrorLogger.logException(e) }
            .launchIn(scope)
    }

    fun setRegion(locationEntity: LocationEntity) {
        selectedLocation = locationEntity
        // Each call starts another collection on the same filter key, and it runs for as long as
        // scope does.
        getFilterRepository.observeFilter(filterType.getFilterTypeKey())
            .onEach { filter ->
                val areaParameter = findLocationParameter(filter)
                // Without a single-value region parameter the emission is dropped, and nothing is
                // posted to areasData.
                val regionParameter = findRegionParameter(filter) ?: return@onEach
                // A blank value comes from the placeholder entry. It clears the region and closes
                // the screen at once, without showing any areas.
                if (locationEntity.value.isNotBlank()) {
                    applyRegion("region", locationEntity, filter)
                } else {
                    applyRegion("region", null, filter)
                    close(filter)
                    return@onEach
                }
                val title = areaParameter?.label?.let { it.localizeString(appLocale) }.orEmpty()
                // This is true only when the area parameter is a List, and it becomes
                // AreasData.multiselect.
                val hasAreas = hasAreas(filter)
                val areas = buildAreaEntities(filter)
                val selectedAreas = buildSelectedRegionEntities(filter)
                areasData.value = AreasData(
                    title,
                    hasAreas,
                    areas,
                    selectedAreas
                )
            }
            .catch { ErrorLogger.logException(it) }
            .launchIn(scope)
    }

    fun setAreas(locationEntities: List<LocationEntity>) {
        getFilterRepository.observeFilter(filterType.getFilterTypeKey())
            .onEach { filter ->
                val areaParameter = findLocationParameter(filter)
                if (areaParameter != null) {
                    // When the filter has no area parameter, nothing is written, but the screen
                    // still closes below.
                    applyEntities(Filters.AreaHackConfig.areaHack, locationEntities, filter)
                }
                close(filter)

            }
            .catch { ErrorLogger.logException(it) }
            .launchIn(scope)
    }
    /**
     * Looks up the area parameter under the Filters.AreaHackConfig.areaHack key. The result is
     * null when that key is absent.
     */
    private fun findLocationParameter(filter: Filter): ParameterValue? {
        filter.parameterValues()[Filters.AreaHackConfig.areaHack]?.let { parameter ->
            return parameter
        }
        return null
    }

    /**
     * Returns null both when "region" is absent and when it is not a SingleValue. Callers cannot
     * tell these two cases apart.
     */
    private fun findRegionParameter(filter: Filter): ParameterValue.SingleValue? {
        filter.parameterValues()["region"]?.let { parameter ->
            return parameter as? ParameterValue.SingleValue
        }
        return null
    }

    /**
     * closeEvents is set only after emitHistoryApply returns, so observers see the close after the
     * history has been applied.
     */
    private suspend fun close(filter: Filter) {
        if (applyFilterOnClose) {
            filter.emitHistoryApply()
        }
        closeEvents.value = Unit
    }

    data class RegionsData(
        val title: String,
        val regions: List<LocationEntity>,
        val chosenRegion: LocationEntity?,
    )

    /**
     * multiselect is true only when the area parameter is a List, as computed by hasAreas.
     */
    data class AreasData(
        val title: String,
        val multiselect: Boolean,
        val areas: List<LocationEntity>,
        val selectedAreas: List<LocationEntity>,
    )

    private suspend fun applyEntities(
        parameterName: String,
        locationEntities: List<LocationEntity>,
        filter: Filter
    ) {
        val valueParameter = filter.parameterValues()[parameterName]
        /**
         * An empty selection clears the parameter and returns early, so the sibling cleanup at the
         * end is skipped.
         */
        if (locationEntities.isEmpty() && valueParameter != null) {
            filter.applyParameterValue(valueParameter.emptyCopy())
            return
        }
        when (valueParameter) {
            is ParameterValue.SingleValue -> {
                // A single-value parameter keeps only the first entity. For example, entities [A,
                // B] select option A if A is one of the allowed values, and otherwise the
                // parameter is emptied.
                val lastParam = locationEntities.firstOrNull()
                val value = valueParameter.values.firstOrNull { it.value == lastParam?.value }
                if (value != null) {
                    filter.applyParameterValue(
                        valueParameter.copy(
                            single = value
                        )
                    )
                } else {
                    filter.applyParameterValue(valueParameter.emptyCopy())
                }
            }
            is ParameterValue.List -> {
                // Entities whose value matches no option are dropped. For example, options {X, Y,
                // Z} with entities [Y, Q] store {Y}, and entities [Q] empty the parameter.
                val currentLocationEntities = locationEntities.map { it.value }
                val value =
                    valueParameter.values.filter { it.value in currentLocationEntities }
                if (value.isNotEmpty()) {
                    filter.applyParameterValue(
                        valueParameter.copy(
                            values = value.toSet()
                        )
                    )
                } else {
                    filter.applyParameterValue(valueParameter.emptyCopy())
                }
            }
            else -> Unit
        }
        if (valueParameter != null) {
            // Clear every other area parameter so only the edited one keeps a selection
            val allLocationParameters = filter.parameterValues()
                .filter { it.value.name == Filters.AreaHackConfig.areaHack && it.key != valueParameter.id }
            allLocationParameters.forEach { (_, areaParameter) -> filter.applyParameterValue(areaParameter.emptyCopy()) }
        }
    }

    private suspend fun applyRegion(
        parameterName: String,
        locationEntity: LocationEntity?,
        filter: Filter
    ) {
        val valueParameter = filter.parameterValues()[parameterName]
        if (valueParameter != null && valueParameter is ParameterValue.SingleValue) {
            // With a null entity the lookup compares each option's value against null. If no
            // option matches, the region parameter is emptied.
            val value = valueParameter.values.firstOrNull { it.value == locationEntity?.value }
            if (value != null) {
                filter.applyParameterValue(
                    valueParameter.copy(
                        single = value
                    )
                )
            } else {
                filter.applyParameterValue(valueParameter.emptyCopy())
            }
        }
    }

    private fun getSelectedLocation(filter: Filter): LocationEntity? {
        // The result is null when there is no single-value region or nothing is selected in it.
        // setUp then falls back to the placeholder entry.
        val regionParameter = filter.parameterValues()["region"] as? ParameterValue.SingleValue
        val parameterSingle = regionParameter?.single
        return if (parameterSingle == null) null else {
            LocationEntity(
                parameterSingle.labels?.let { it.localizeString(appLocale) }.orEmpty(),
                parameterSingle.value
            )
        }
    }

    private fun hasAreas(filter: Filter): Boolean {
        filter.parameterValues()[Filters.AreaHackConfig.areaHack]?.let { p ->
            return p is ParameterValue.List
        }
        return false
    }

    private fun buildRegionList(filter: Filter): List<LocationEntity> {
        val regionParameter = filter.parameterValues()["region"] as? ParameterValue.SingleValue
        val regionList = mutableListOf<LocationEntity>()
        // The placeholder entry uses the parameter's subtitle text and the value "". setRegion
        // treats that blank value as "no region", and it is also the fallback choice in setUp.
        regionList.add(
            LocationEntity(
                regionParameter?.let { it.subtitleText(appLocale) }.orEmpty(),
                ""
            )
        )
        regionParameter?.values?.forEach {
            regionList.add(
                LocationEntity(
                    it.labels?.let { labels -> labels.localizeString(appLocale) }.orEmpty(),
                    it.value
                )
            )
        }
        return regionList
    }

    private fun buildSelectedRegionEntities(filter: Filter): List<LocationEntity> {
        val regionParameter = filter.parameterValues()["region"]
        val regionEntities: MutableList<LocationEntity> = arrayListOf()
        val areaParameter = filter.parameterValues()[Filters.AreaHackConfig.areaHack]
        if (areaParameter is ParameterValue.List) {
            // Stored areas matching the current region mean all values are shown
            val areas = with(prefs.allAreas) {
                // All three checks must hold: the stored value exists, is non-empty and equals the
                // current region's serializedValue. Only then are all listed options used in place
                // of the chosen valueSet.
                if (this != null && this.isNotEmpty() && this == regionParameter?.serializedValue) {
                    areaParameter.values
                } else {
                    areaParameter.valueSet
                }
            }
            // Null entries are dropped before mapping, so each LocationEntity has a real value and
            // label.
            regionEntities.addAll(
                areas.toList().filterNotNull().map { value ->
                    LocationEntity(
                        value.labels?.let { it.localizeString(appLocale) }.orEmpty(),
                        value.value
                    )
                }
            )
        } else if (areaParameter is ParameterValue.SingleValue) {
            // For a single-value area, the selection is the chosen option. When nothing is chosen,
            // it is a placeholder with the subtitle text and an empty value.
            areaParameter.single?.let { p ->
                regionEntities.add(
                    LocationEntity(
                        p.labels?.let { it.localizeString(appLocale) }.orEmpty(),
                        p.value
                    )
                )
            } ?: regionEntities.add(
                LocationEntity(
                    areaParameter.subtitleText(appLocale),
                    ""
                )
            )
        }
        return regionEntities
    }

    private fun buildAreaEntities(filter: Filter): List<LocationEntity> {
        // A List parameter yields its options directly. For a SingleValue, a placeholder comes
        // first: options [A, B] give [subtitle/"", A, B]. Any other type, or no area parameter at
        // all, gives an empty list.
        var areaParameterValues = (filter.parameterValues()[Filters.AreaHackConfig.areaHack] as? ParameterValue.List)?.values
        val areaEntities: MutableList<LocationEntity> = arrayListOf()
        if (areaParameterValues == null) {
            val areaParameter = filter.parameterValues()[Filters.AreaHackConfig.areaHack]
            if (areaParameter is ParameterValue.SingleValue) {
                areaParameterValues = areaParameter.values
                areaEntities.add(LocationEntity(areaParameter.subtitleText(appLocale), ""))
            }
        }
        areaParameterValues?.forEach { value ->
            areaEntities.add(
                LocationEntity(
                    value.labels?.let { it.localizeString(appLocale) }.orEmpty(),
                    value.value
                )
            )
        }
        return areaEntities
    }
}
