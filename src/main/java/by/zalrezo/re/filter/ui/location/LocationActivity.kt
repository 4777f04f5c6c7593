/*
 * Hosts the location picker: dependencies come from a component factory looked up as a system
 * service, and the toolbar title and close behaviour come from the launching intent. LocationVM is
 * created through the injected factory and observed for three signals: a region list, an area list
 * and a close request. The public callbacks onRegionClick and onAreasChosen log each pick with
 * FilterTracker before passing it to the view model. The view model's emissions then swap
 * fragments or finish the activity.
 */
package by.zalrezo.re.filter.ui.location

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.re.core.di.DaggerComponentsFactory
import by.zalrezo.re.filter.R
import by.zalrezo.re.filter.analytics.FilterTracker
import by.zalrezo.re.filter.di.FilterFeatureComponent
import by.zalrezo.re.filter.ui.location.data.LocationEntity
import javax.inject.Inject

/**
 * Location picker of the filter: the regions first, then the areas of the chosen region
 * ([LocationFragment] for both); [LocationVM] writes the choice into the filter and closes it.
 */
class LocationActivity : BaseActivity() {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    @Inject
    lateinit var filterTracker: FilterTracker

    private lateinit var locationVM: LocationVM

    private val screenTitle: String by lazy { intent.getStringExtra(KEY_TITLE) ?: "" }

    private val source: String by lazy { intent.getStringExtra(KEY_SOURCE) ?: "" }

    private val applyFilterOnClose: Boolean by lazy { intent.getBooleanExtra(KEY_APPLY_FILTER_ON_CLOSE, false) }

    /**
     * getSystemService returns null for a name the application context does not serve, and the
     * cast then throws, so the application must provide this factory.
     */
    override fun onInject() {
        super.onInject()
        (applicationContext.getSystemService("DaggerComponentsFactory") as DaggerComponentsFactory)
            .get(applicationContext, FilterFeatureComponent::class.java)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.filter_activity_location)
        setupScreenContainer(this, R.id.filter_location_screen_container)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = screenTitle
        setSupportActionBar(toolbar)

        // ViewModelProviders keeps the same LocationVM across configuration changes, so observers
        // re-attach to existing state.
        locationVM = ViewModelProviders.of(this, viewModelProvider)[LocationVM::class.java]
        locationVM.showRegions.observe(this, Observer { showRegions(it) })
        locationVM.showAreas.observe(this, Observer { showAreas(it) })
        locationVM.closeScreen.observe(this, Observer { finish() })
        // setUp runs only on a fresh start; after recreation the retained view model and the
        // restored fragments carry the screen.
        if (savedInstanceState == null) locationVM.setUp(applyFilterOnClose)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Treats the toolbar's up arrow as back: on the area screen this pops back to regions,
        // otherwise it closes the activity.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    fun onAreasChosen(locationEntities: List<LocationEntity>) {
        // Area values are joined with commas, e.g. values "a" and "b" log as "a,b"; an empty list
        // logs an empty string.
        filterTracker.logFilterParamClick(AREA, locationEntities.joinToString(",") { it.value })
        locationVM.setAreas(locationEntities)
    }

    fun onRegionClick(locationEntity: LocationEntity) {
        filterTracker.logFilterParamClick(REGION, locationEntity.value)
        locationVM.setRegion(locationEntity)
    }

    /**
     * Replaced without a back stack entry, so the region list is the root and back from it leaves
     * the activity.
     */
    private fun showRegions(regionsData: LocationVM.RegionsData) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, LocationFragment.chooseRegion(regionsData.title, regionsData.regions, regionsData.chosenRegion))
            .commit()
    }

    private fun showAreas(areasData: LocationVM.AreasData) {
        // Added to the back stack so that back returns to the region list instead of finishing.
        supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .replace(R.id.container, LocationFragment.chooseArea(areasData.title, areasData.areas, areasData.selectedAreas, areasData.multiselect))
            .addToBackStack(null)
            .commit()
    }

    companion object {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_SOURCE = "KEY_SOURCE"
        private const val KEY_APPLY_FILTER_ON_CLOSE = "KEY_APPLY_FILTER_ON_CLOSE"
        private const val REGION = "region"
        private const val AREA = "area"

        fun intent(context: Context, title: String, source: String, applyFilterOnClose: Boolean = false): Intent =
            Intent(context, LocationActivity::class.java)
                .putExtra(KEY_TITLE, title)
                .putExtra(KEY_SOURCE, source)
                .putExtra(KEY_APPLY_FILTER_ON_CLOSE, applyFilterOnClose)
    }
}
