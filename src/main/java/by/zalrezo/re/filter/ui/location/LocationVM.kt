/*
 * Drives a two-step location picker over the shared "GENERAL" filter: the user picks a region
 * first, then one or more areas. Each public method fetches the filter from the interactor, wraps
 * it in Lce on the UI scheduler, edits the region or area parameter values, and reports through
 * LiveData. setUp is expected first, because it records applyFilterOnClose, which later decides
 * whether closing applies the edits. Choosing the blank region or confirming areas ends in
 * tearDown, which emits closeScreen. Every subscription is tied to the view model's lifetime
 * through unsubscribeOnDestroy.
 */
package by.zalrezo.re.filter.ui.location

import androidx.lifecycle.MutableLiveData
import by.zalrezo.re.core.arch.BaseViewModel
import by.zalrezo.re.core.backend.Lce
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.prefs.AppPreferences
import by.zalrezo.re.core.rx.SchedulersProvider
import by.zalrezo.re.filter.Filter
import by.zalrezo.re.filter.Filters
import by.zalrezo.re.filter.interactor.FilterInteractor
import by.zalrezo.re.filter.kotlin.extensions.getTitle
import by.zalrezo.re.filter.kotlin.extensions.getValue
import by.zalrezo.re.filter.ui.location.data.LocationEntity
import by.zalrezo.re.taxonomy.ParameterValue
import javax.inject.Inject
import timber.log.Timber

class LocationVM @Inject constructor(
  private val appLocale: AppLocale,
  private val schedulers: SchedulersProvider,
  private val getFilterInteractor: FilterInteractor,
  private val prefs: AppPreferences
) : BaseViewModel() {

  /**
   * chosenRegion is never null when built in setUp, because it falls back to the first list entry.
   */
  data class RegionsData(val title: String, val regions: List<LocationEntity>, val chosenRegion: LocationEntity?)
  /**
   * multiselect is true only when the area parameter is a ParameterValue.List; selectedAreas comes
   * from getChosenAreas.
   */
  data class AreasData(
    val title: String,
    val multiselect: Boolean,
    val areas: List<LocationEntity>,
    val selectedAreas: List<LocationEntity>
  )

  /**
   * The screen observes these three streams; closeScreen carries no data and only signals that the
   * picker should close.
   */
  val showRegions = MutableLiveData<RegionsData>()
  val showAreas = MutableLiveData<AreasData>()
  val closeScreen = MutableLiveData<Unit>()


  /**
   * Set by setUp and read by tearDown and setUp; when false, edits are made on the filter but
   * applyChanges is never called.
   */
  private var applyFilterOnClose = false
  private var chosenRegion: LocationEntity? = null

  fun setUp(applyFilterOnClose: Boolean) {
    this.applyFilterOnClose = applyFilterOnClose


    // The stream emits Progress first, then either Data or Error; onErrorReturn turns a failure
    // into an Error item instead of ending the stream with an error.
    getFilterInteractor.getFilter("GENERAL")
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.ui())
      .toObservable()
      .map<Lce<Filter>> { Lce.Data(it, Filter::class.java) }
      .onErrorReturn { Lce.Error(it, Filter::class.java) }
      .startWith(Lce.Progress(Filter::class.java))
      .subscribe {
        when (it) {
          is Lce.Data -> {
            // The snapshot is taken before any region or area edit in this screen, and only when
            // changes are applied on close.
            if (applyFilterOnClose) it.data.makeSnapshot()

            val regions = getRegions(it.data)
            val regionsData = RegionsData(
              title = getRegionValue(it.data)?.placeholder?.getValue(appLocale).orEmpty(),
              regions = regions,
              chosenRegion = getChosenRegion(it.data) ?: regions[0]
            )
            showRegions.value = regionsData
          }
          is Lce.Error -> {
            Timber.e(it.error)
          }
          else -> Unit
        }
      }
      .unsubscribeOnDestroy()
  }

  fun setRegion(locationEntity: LocationEntity) {
    chosenRegion = locationEntity
    getFilterInteractor.getFilter("GENERAL")
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.ui())
      .toObservable()
      .map<Lce<Filter>> { Lce.Data(it, Filter::class.java) }
      .onErrorReturn { Lce.Error(it, Filter::class.java) }
      .startWith(Lce.Progress(Filter::class.java))
      .subscribe {
        when (it) {
          is Lce.Data -> {
            val areaParameterValue = getAreaValue(it.data)
            // Without a Single region parameter, nothing is changed or shown and the screen stays
            // open.
            if (getRegionValue(it.data) == null) return@subscribe
            // A blank value means the placeholder row from getRegions; choosing it clears the
            // region and closes without showing areas.
            if (locationEntity.value.isBlank()) {
              changeRegionInFilter("region", null, it.data)
              tearDown(it.data)
            } else {
              // The region is written into the filter before the area data is read, and
              // getChosenAreas reads the region again afterwards.
              changeRegionInFilter("region", locationEntity, it.data)

              val areaData = AreasData(
                title = areaParameterValue?.placeholder?.getValue(appLocale).orEmpty(),
                multiselect = isAreasMultiselect(it.data),
                areas = getAreas(it.data),
                selectedAreas = getChosenAreas(it.data)
              )
              showAreas.value = areaData
            }
          }
          is Lce.Error -> {
            Timber.e(it.error)
          }
          else -> Unit
        }
      }
      .unsubscribeOnDestroy()
  }

  fun setAreas(locationEntities: List<LocationEntity>) {
    // Unlike setRegion, the edit runs inside map before subscribeOn, so it happens on the io
    // scheduler rather than in the UI subscriber.
    getFilterInteractor.getFilter("GENERAL")
      .map {
        // With no area parameter the filter is passed on unchanged, but the screen still closes
        // through tearDown.
        if (getAreaValue(it) == null) return@map it
        changeAreaInFilter(
          parameterName = Filters.ParameterNames.AREA,
          locationEntities = locationEntities,
          filter = it
        )
        it
      }
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.ui())
      .toObservable()
      .map<Lce<Filter>> { Lce.Data(it, Filter::class.java) }
      .onErrorReturn { Lce.Error(it, Filter::class.java) }
      .startWith(Lce.Progress(Filter::class.java))
      .subscribe {
        when (it) {
          is Lce.Data -> {
            tearDown(it.data)
          }
          is Lce.Error -> {
            Timber.e(it.error)
          }
          else -> Unit
        }
      }
      .unsubscribeOnDestroy()
  }

  private fun tearDown(filter: Filter) {
    if (applyFilterOnClose) filter.applyChanges()
    closeScreen.value = Unit
  }

  /**
   * Only a Single parameter is edited; the option whose value equals the entity's value becomes
   * selected. A null entity or a value with no matching option clears the parameter, and other
   * parameter types are left untouched.
   */
  private fun changeRegionInFilter(parameterName: String, locationEntity: LocationEntity?, filter: Filter) {
    val parameterValue = filter.getParameterValues()[parameterName]
    if (parameterValue is ParameterValue.Single) {
      val parameterValueItem = parameterValue.options.firstOrNull {
        it.value == locationEntity?.value
      }
      if (parameterValueItem != null) filter.setValue(parameterValue.copy(single = parameterValueItem))
      else filter.setValue(parameterValue.clear())
    }
  }

  private fun changeAreaInFilter(parameterName: String, locationEntities: List<LocationEntity>, filter: Filter) {
    val parameterValue = filter.getParameterValues()[parameterName]

    // An empty selection clears the parameter whatever its type, and skips clearing the other area
    // parameters below.
    if (locationEntities.isEmpty() && parameterValue != null) filter.setValue(parameterValue.clear())
    else {

      // A Single parameter can hold one choice, so only the first entity is matched and the rest
      // are ignored.
      if (parameterValue is ParameterValue.Single) {
        val parameterValueItem = parameterValue.options.firstOrNull {
          it.value == locationEntities.firstOrNull()?.value
        }
        if (parameterValueItem != null) filter.setValue(parameterValue.copy(single = parameterValueItem))
        else filter.setValue(parameterValue.clear())
      } else if (parameterValue is ParameterValue.List) {
        // Options are kept only if their value is in the selection, so values not among the
        // options are dropped. For example, selecting a, b and x against options a, b and c stores
        // {a, b}; if nothing matches, the parameter is cleared.
        val values = locationEntities.map { it.value }
        val parameterValueItems = parameterValue.options.filter { it.value in values }
        if (parameterValueItems.isNotEmpty())
          filter.setValue(parameterValue.copy(values = parameterValueItems.toSet()))
        else filter.setValue(parameterValue.clear())
      }


      // Entries named AREA whose key differs from this parameter's paramHashcode are cleared, so
      // only the parameter just edited keeps an area selection.
      if (parameterValue != null) {
        // clear the other area parameter values
        filter.getAllParameterValues()
          .filter { it.value.name == Filters.ParameterNames.AREA && it.key != parameterValue.paramHashcode }
          .forEach {
            filter.setValue(it.value.clear())
          }
      }
    }
  }

  private fun getRegionValue(filter: Filter) = filter.getParameterValues()["region"] as? ParameterValue.Single

  private fun getAreaValue(filter: Filter) = filter.getParameterValues()[Filters.ParameterNames.AREA]

  /**
   * Builds the list with a placeholder first, which uses the parameter title as its label and has
   * a blank value, followed by one entry per option. With no region parameter, only the
   * placeholder remains, with an empty label.
   */
  private fun getRegions(filter: Filter): List<LocationEntity> {
    val regionParameterValue = filter.getParameterValues()["region"] as? ParameterValue.Single
    return mutableListOf<LocationEntity>().apply {
      add(LocationEntity(regionParameterValue?.getTitle(appLocale).orEmpty(), ""))
      regionParameterValue?.options?.forEach { area ->
        add(LocationEntity(area.labels?.getValue(appLocale).orEmpty(), area.value))
      }
    }
  }

  /**
   * Returns null when there is no Single region parameter or nothing is selected in it.
   */
  private fun getChosenRegion(filter: Filter): LocationEntity? {
    val regionParameterValue = filter.getParameterValues()["region"] as? ParameterValue.Single
    val chosenRegion = regionParameterValue?.single
    if (chosenRegion == null) return null
    else {
      return LocationEntity(
        label = chosenRegion.labels?.getValue(appLocale).orEmpty(),
        value = chosenRegion.value
      )
    }
  }

  /**
   * List options are added without a placeholder, while a Single parameter gets its title row with
   * a blank value first. With neither type, the result is empty.
   */
  private fun getAreas(filter: Filter): List<LocationEntity> {
    return mutableListOf<LocationEntity>().apply {
      var areas = (filter.getParameterValues()[Filters.ParameterNames.AREA] as? ParameterValue.List)?.options

      if (areas == null) {
        val areaParameterValue = filter.getParameterValues()[Filters.ParameterNames.AREA] as? ParameterValue.Single
        if (areaParameterValue != null) {
          areas = areaParameterValue.options
          add(LocationEntity(areaParameterValue.getTitle(appLocale), ""))
        }
      }
      areas?.forEach { area ->
        add(LocationEntity(area.labels?.getValue(appLocale).orEmpty(), area.value))
      }
    }
  }

  private fun getChosenAreas(filter: Filter): List<LocationEntity> {
    val regionParameterValue = filter.getParameterValues()["region"]
    return mutableListOf<LocationEntity>().apply {
      val areaParameterValue = filter.getParameterValues()[Filters.ParameterNames.AREA] as? ParameterValue.List
      if (areaParameterValue != null) {
        // all areas of the region are shown as chosen when the saved "all areas" region is the current one
        val areaValues = if (!prefs.getAllAreas().isNullOrEmpty() && prefs.getAllAreas() == regionParameterValue?.rawValue) {
          areaParameterValue.options.filterNotNull()
        } else {
          // Otherwise only the values currently stored in the List parameter are reported as
          // chosen.
          areaParameterValue.values.filterNotNull()
        }
        areaValues.forEach { area ->
          add(LocationEntity(area.labels?.getValue(appLocale).orEmpty(), area.value))
        }
      } else {
        // For a Single area parameter, the selected option is reported, or the blank-valued title
        // row when nothing is selected.
        val singleAreaParameterValue = filter.getParameterValues()[Filters.ParameterNames.AREA] as? ParameterValue.Single
        if (singleAreaParameterValue != null) {
          val singleArea = singleAreaParameterValue.single
          if (singleArea != null) {
            add(LocationEntity(singleArea.labels?.getValue(appLocale).orEmpty(), singleArea.value))
          } else {
            add(LocationEntity(singleAreaParameterValue.getTitle(appLocale), ""))
          }
        }
      }
    }
  }

  /**
   * This is the same type check that getChosenAreas and changeAreaInFilter use to choose between
   * list and single handling.
   */
  private fun isAreasMultiselect(filter: Filter) = filter.getParameterValues()[Filters.ParameterNames.AREA] is ParameterValue.List
}
