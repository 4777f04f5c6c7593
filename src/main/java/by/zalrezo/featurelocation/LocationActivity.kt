/*
 * Runs a two-step location picker that lists regions, then the areas of the picked region, and
 * returns both values as the activity result. createIntent packs the title, the regions and the
 * optional prior choices into extras, and lazy fields read them back on first use. Each step is a
 * LocationFragment placed in R.id.container under a tag. Fragments call applySelection, which
 * checks the top fragment's tag to tell the steps apart. The picked region and area sit in two
 * fields that outlive recreation through the saved-state bundle.
 */
package by.zalrezo.featurelocation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.featurelocation.data.Area
import by.zalrezo.featurelocation.data.Location
import by.zalrezo.featurelocation.data.Region

import area.AreaEntity
import area.RegionEntity

import logging.ErrorLogger

class LocationActivity : BaseActivity() {

    /**
     * Read lazily from the intent; title and regions throw IllegalStateException on first access
     * when their extras are missing, and setupToolbar already reads title during onCreate.
     */
    private val title = lazy { titleValue() }
    private val regions = lazy { regionsValue() }
    private val initialArea = lazy { chosenAreaValue() }
    private val initialRegion = lazy { chosenRegionValue() }

    /**
     * Current picks, written in onSaveInstanceState and read back in onRestoreInstanceState, so a
     * recreated activity keeps the region whose areas are on screen.
     */
    private var selectedRegion: Region? = null
    private var selectedArea: Area? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.location_activity)
        setupScreenContainer(this, R.id.location_screen_container)
        setupToolbar()

        ErrorLogger.instance.tag("MAPPING").log("featureLocation/LocationActivity")

        // On recreation the fragment manager brings back the fragment that was showing, so the
        // region chooser is placed only on a fresh start.
        if (savedInstanceState == null) {
            showRegionChooser()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts like back: from the area list it pops to the regions, and from the
        // region list it leaves the activity.
        if (item.itemId == android.R.id.home) onBackPressed()

        return super.onOptionsItemSelected(item)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        selectedRegion = savedInstanceState.getParcelable(KEY_CHOSEN_REGION)
        selectedArea = savedInstanceState.getParcelable(KEY_CHOSEN_AREA)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable(KEY_CHOSEN_REGION, selectedRegion)
        outState.putParcelable(KEY_CHOSEN_AREA, selectedArea)
    }

    fun getInitialArea(): Area? = initialArea.value

    fun getInitialRegion(): Region? = initialRegion.value

    fun getRegions(): List<Region> = regions.value

    fun isRegionChooserShown(): Boolean {
        // True when the most recently added fragment carries the region tag; an empty fragment
        // list gives false.
        return supportFragmentManager.fragments.lastOrNull()?.tag == KEY_CHOOSE_REGION
    }

    // The first pick chooses a region and opens its areas; the second pick chooses an area and returns the result.
    fun applySelection(value: String) {
        if (isRegionChooserShown()) {
            // If no region matches, selectedRegion becomes null and showAreaChooser returns
            // without changing the screen.
            selectedRegion = getRegions().find { region -> region.value == value }
            showAreaChooser()
        } else {
            selectedArea = selectedRegion?.areas?.find { area -> area.value == value }

            // Result extras are the plain value strings, not the parcelable objects; either one is
            // null when nothing matched.
            val result = Intent().apply {
                putExtra(KEY_CHOSEN_REGION, selectedRegion?.value)
                putExtra(KEY_CHOSEN_AREA, selectedArea?.value)
            }
            setResult(Activity.RESULT_OK, result)
            finish()
        }
    }

    fun showAreaChooser() {
        val region = selectedRegion ?: return
        // An entry is pre-selected only when the initial area has both a label and a value;
        // otherwise the list opens with nothing chosen.
        val location = getInitialArea()?.label
            ?.let { label ->
                getInitialArea()?.value
                    ?.let { value -> Location(label, value) }
            }
        // Added to the back stack, so back returns to the region list, which still carries the
        // region tag.
        supportFragmentManager.beginTransaction()
            .setTransition(4097) // fragment open transition
            .replace(
                R.id.container,
                LocationFragment.newInstance(
                    title = region.label,
                    locationEntities = region.areas.map { Location(it.label, it.value) },
                    chosenLocationEntity = location
                ),
                KEY_CHOOSE_AREA
            )
            .addToBackStack(null)
            .commit()

        getInitialArea()
    }

    fun showRegionChooser() {

        val location = getInitialRegion()
            ?.label
            ?.let { label ->
                getInitialRegion()?.value
                    ?.let { value -> Location(label, value) }
            }

        // Uses the tag that isRegionChooserShown checks; it is not added to the back stack, so it
        // stays the base step.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                LocationFragment.newInstance(
                    title = title.value,
                    locationEntities = getRegions().map { Location(it.label, it.value) },
                    chosenLocationEntity = location
                ),
                KEY_CHOOSE_REGION
            )
            .commit()
    }

    private fun titleValue(): String {
        return intent.getStringExtra(KEY_TITLE)
            ?: throw IllegalStateException("LocationActivity must be started with title extra")
    }

    private fun regionsValue(): ArrayList<Region> {
        return intent.getParcelableArrayListExtra<Region>(KEY_REGION_ENTITIES)
            ?: throw IllegalStateException("LocationActivity must be started with regions extra")

    }

    private fun chosenAreaValue(): Area? {
        return intent.getParcelableExtra(KEY_CHOSEN_AREA)
    }

    private fun chosenRegionValue(): Region? {
        return intent.getParcelableExtra(KEY_CHOSEN_REGION)
    }

    private fun setupToolbar() {
        // The title set here stays only until a fragment's setupActionBarTitle replaces it with
        // that step's title.
        val toolbar = findViewById<Toolbar>(by.zalrezo.re.ui.R.id.toolbar).apply {
            title = this@LocationActivity.title.value
        }
        setSupportActionBar(toolbar)
    }

    companion object {

        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_CHOOSE_REGION = "KEY_CHOOSE_REGION"
        private const val KEY_CHOOSE_AREA = "KEY_CHOOSE_AREA"
        private const val KEY_REGION_ENTITIES = "KEY_REGION_ENTITIES"
        private const val KEY_CHOSEN_REGION = "KEY_CHOSEN_REGION"
        private const val KEY_CHOSEN_AREA = "KEY_CHOSEN_AREA"

        fun createIntent(
            context: Context,
            title: String,
            regions: List<RegionEntity>,
            chosenRegion: RegionEntity?,
            chosenArea: AreaEntity?
        ): Intent {
            // Entities are wrapped in the parcelable Region and Area; null choices are left out,
            // so the matching lazy getters return null.
            return Intent(context, LocationActivity::class.java).apply {
                putExtra(KEY_TITLE, title)
                putParcelableArrayListExtra(KEY_REGION_ENTITIES, ArrayList(regions.map { Region(it) }))
                chosenArea?.let { area -> putExtra(KEY_CHOSEN_AREA, Area(area)) }
                chosenRegion?.let { region -> putExtra(KEY_CHOSEN_REGION, Region(region)) }
            }
        }
    }
}
