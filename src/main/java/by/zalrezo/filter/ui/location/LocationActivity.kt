/*
 * Runs a location picker screen that reads a title, a filter type and an apply-on-close flag from
 * the launching Intent and shows one LocationFragment at a time in its container. A Dagger
 * component fills the injected ViewModel factory, and setUpLocationVM then gets LocationVM and
 * observes it. A new regions value swaps in a region list with no back stack, a new areas value
 * pushes an area list on top, and any close event finishes the activity. Fragments report choices
 * back through onRegionSelected and onAreasSelected, which pass them to the ViewModel. newIntent
 * writes every extra this class reads.
 */
package by.zalrezo.filter.ui.location

import app.analytics11.FiltersAnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.filter.R
import by.zalrezo.filter.filter.getFilterTypeFromIntent
import by.zalrezo.filter.filter.putFilterTypeToIntent
import by.zalrezo.filter.ui.location.data.LocationEntity
import by.zalrezo.re.ui.R as UiR
import app.di4.activityDependencies
import filter.di.DaggerFilterComponent
import filter.di.FilterDependencies as FilterFeatureDependencies
import app.navigation.FilterConfig.FilterType
import javax.inject.Inject

class LocationActivity : BaseActivity() {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    @Inject
    lateinit var filtersAnalyticsTracker: FiltersAnalyticsTracker

    lateinit var locationVM: LocationVM

    /**
     * Throws when the extra is missing, so an Intent without a title fails in setUpToolbar during
     * onCreate.
     */
    private val screenTitle: String by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(KEY_TITLE) ?:
            throw IllegalStateException("Location activity must be started with title extra")
    }

    private val source: String by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(KEY_SOURCE) ?:
            throw IllegalStateException("Location activity must be started with source extra")
    }

    /**
     * Defaults to false when the extra is absent, and the value is handed to LocationVM.setUp.
     */
    private val applyFilterOnClose: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra(KEY_APPLY_FILTER_ON_CLOSE, false)
    }

    /**
     * applyTheme reads this before setContentView, so the extra must be on the Intent from the
     * start.
     */
    private val filterType: FilterType by lazy(LazyThreadSafetyMode.NONE) {
        intent.getFilterTypeFromIntent()
    }

    override fun injectDependencies() {
        super.injectDependencies()
        // The value found under the FilterDependencies key is cast to that type, then the
        // component injects the viewModelProvider and filtersAnalyticsTracker fields.
        DaggerFilterComponent.factory()
            .create(activityDependencies()[FilterFeatureDependencies::class.java] as FilterFeatureDependencies)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set before setContentView so that the inflated views pick it up.
        applyTheme()
        setContentView(R.layout.filter_activity_location)
        setupScreenContainer(this, R.id.filter_location_screen_container)
        setUpToolbar()
        setUpLocationVM()
        // Observers are registered first and setUp then passes the screen parameters to the
        // ViewModel.
        locationVM.setUp(filterType, applyFilterOnClose)
    }

    private fun applyTheme() {
        if (filterType == FilterType.MarketFilterKind) setTheme(UiR.style.Theme_Zalrezo_Market)
    }

    private fun setUpToolbar() {
        val toolbar = findViewById<Toolbar>(UiR.id.toolbar)
        toolbar.title = screenTitle
        setSupportActionBar(toolbar)
    }

    private fun setUpLocationVM() {
        // The provider is scoped to this activity, so the same LocationVM instance is returned
        // after a configuration change.
        locationVM = ViewModelProvider(this, viewModelProvider)[LocationVM::class.java]
        locationVM.getRegionsData().observe(this, { showRegions(it) })
        locationVM.getAreasData().observe(this, { showAreas(it) })
        locationVM.getCloseEvents().observe(this, { finish() })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow acts like back, popping an area list if one is stacked and
        // otherwise leaving the screen, and the result still comes from super.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    fun onAreasSelected(locationEntities: List<LocationEntity>) {
        locationVM.setAreas(locationEntities)
    }

    fun onRegionSelected(locationEntity: LocationEntity) {
        locationVM.setRegion(locationEntity)
    }

    fun showAreas(areasData: LocationVM.AreasData) {
        val locationFragment = LocationFragment.areasInstance(
            areasData.title,
            areasData.areas,
            areasData.selectedAreas,
            areasData.multiselect
        )
        // Areas are added to the back stack, so back returns to the region list underneath.
        supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .replace(R.id.container, locationFragment)
            .addToBackStack(null)
            .commit()
    }

    fun showRegions(regionsData: LocationVM.RegionsData) {
        // locationFragment не добавляется в бэкстек
        val locationFragment = LocationFragment.regionsInstance(
            regionsData.title,
            regionsData.regions,
            regionsData.chosenRegion
        )
        // With no back stack entry, back from the region list leaves the activity instead of
        // popping to an empty container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, locationFragment)
            .commit()
    }

    companion object {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_SOURCE = "KEY_SOURCE"
        private const val KEY_APPLY_FILTER_ON_CLOSE = "KEY_APPLY_FILTER_ON_CLOSE"

        /**
         * applyFilterOnClose defaults to false, and the filter type is stored by
         * putFilterTypeToIntent.
         */
        fun newIntent(
            context: Context,
            title: String,
            source: String,
            filterType: FilterType,
            applyFilterOnClose: Boolean = false
        ): Intent {
            val intent = Intent(context, LocationActivity::class.java)
            intent.putExtra(KEY_TITLE, title)
            intent.putExtra(KEY_SOURCE, source)
            intent.putExtra(KEY_APPLY_FILTER_ON_CLOSE, applyFilterOnClose)
            intent.putFilterTypeToIntent(filterType)
            return intent
        }
    }
}
