/*
 * Runs a two-step picker: the user first chooses a region and then an area of that region, both
 * shown in LocationFragment. The active step is read from the tag of the last fragment in the
 * fragment manager. A region choice swaps in the area list and adds it to the back stack. An area
 * choice returns both values with RESULT_OK and finishes. The user's picks are kept in the saved
 * state, and createIntent builds the extras the activity requires.
 */
package by.zalrezo.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.location.data.Area
import by.zalrezo.featurelocation.data.Location
import by.zalrezo.location.data.Region
import by.zalrezo.re.sharedmodels.entity.location.AreaEntity
import by.zalrezo.re.sharedmodels.entity.location.RegionEntity

class LocationActivity : BaseActivity() {

    /**
     * The extra is read on first access, which happens in setUpToolbar during onCreate; if the
     * extra is absent, that access throws.
     */
    private val title: String by lazy {
        intent.getStringExtra(KEY_TITLE)
            ?: throw IllegalStateException("LocationActivity must be started with title extra")
    }

    /**
     * Throws on first access if the extra is absent; it is first read when the region list is
     * built or a region value is matched.
     */
    private val regions: List<Region> by lazy {
        intent.getParcelableArrayListExtra<Region>(KEY_REGION_ENTITIES)
            ?: throw IllegalStateException("LocationActivity must be started with regions extra")
    }

    /**
     * This optional preselection from the caller only sets the highlighted row of a list. It never
     * sets chosenRegion or chosenArea.
     */
    private val currentChosenArea: Area? by lazy {
        intent.getParcelableExtra<Area>(KEY_CHOSEN_AREA)
    }

    private val currentChosenRegion: Region? by lazy {
        intent.getParcelableExtra<Region>(KEY_CHOSEN_REGION)
    }

    /**
     * These are set only by the user's picks here and are carried through recreation by
     * onSaveInstanceState and onRestoreInstanceState.
     */
    private var chosenRegion: Region? = null
    private var chosenArea: Area? = null

    /**
     * Returns true while the region list is on top. With no fragments at all, lastOrNull gives
     * null and the result is false.
     */
    private fun isChooseRegion() = supportFragmentManager.fragments.lastOrNull()?.tag == KEY_CHOOSE_REGION

    private fun setUpAreasFragment() {
        // If no region matched, run is skipped and nothing changes. Otherwise the region list is
        // replaced and the step goes on the back stack, so back returns to the regions.
        chosenRegion?.run {
            // Ok, it's time to choose area
            supportFragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(
                    R.id.a,
                    LocationFragment.newInstance(label,
                        areas.map {
                            Location(
                                it.label,
                                it.value
                            )
                        },
                        currentChosenArea?.label?.let {
                            // The preselection is built only when both label and value are
                            // non-null; otherwise return@let gives null. The caller's area is
                            // passed for whichever region was picked.
                            Location(it,
                                currentChosenArea?.value ?: return@let null)
                        }),
                    KEY_CHOOSE_AREA
                )
                .addToBackStack(null)
                .commit()

            currentChosenArea
        }
    }

    /**
     * This transaction is not added to the back stack, so back from the region list leaves the
     * activity.
     */
    private fun setUpRegionsFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.a,
                LocationFragment.newInstance(title,
                    regions.map {
                        Location(
                            it.label,
                            it.value
                        )
                    },
                    currentChosenRegion?.label?.let {
                        Location(it,
                            currentChosenRegion?.value ?: return@let null)
                    }),
                KEY_CHOOSE_REGION
            )
            .commit()
    }

    private fun setUpToolbar() {
        findViewById<Toolbar>(by.zalrezo.re.ui.R.id.g0).apply {
            this.title = this@LocationActivity.title
            setSupportActionBar(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a)

        setUpToolbar()

        // After recreation the fragment manager restores the fragments itself, so the region list
        // is added only on a fresh start.
        if (savedInstanceState == null) {
            setUpRegionsFragment()
        }
    }

    /**
     * LocationFragment calls this with the tapped entry's value. In the region step, a value
     * matching no region leaves chosenRegion null and no area list appears. In the area step, the
     * match is searched only in chosenRegion's areas. The result extras are plain value strings,
     * or null when nothing matched.
     */
    fun onLocationEntityChosen(value: String) {
        if (isChooseRegion()) {
            chosenRegion = regions.firstOrNull { it.value == value }

            setUpAreasFragment()
        } else {
            chosenArea = chosenRegion?.areas?.firstOrNull { it.value == value }

            setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra(KEY_CHOSEN_REGION, chosenRegion?.value)
                    putExtra(KEY_CHOSEN_AREA, chosenArea?.value)
                }
            )
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home acts as back: from the area list it returns to the regions, and from the region
            // list it leaves the activity.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        chosenRegion = savedInstanceState.getParcelable(KEY_CHOSEN_REGION)
        chosenArea = savedInstanceState.getParcelable(KEY_CHOSEN_AREA)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_CHOSEN_REGION, chosenRegion)
        outState.putParcelable(KEY_CHOSEN_AREA, chosenArea)
    }

    companion object {
        const val KEY_CHOSEN_AREA = "KEY_CHOSEN_AREA"
        const val KEY_CHOSEN_REGION = "KEY_CHOSEN_REGION"

        private const val KEY_CHOOSE_REGION = "KEY_CHOOSE_REGION"
        private const val KEY_CHOOSE_AREA = "KEY_CHOOSE_AREA"
        private const val KEY_REGION_ENTITIES = "KEY_REGION_ENTITIES"
        private const val KEY_TITLE = "KEY_TITLE"

        /**
         * Entities are wrapped as Region and Area parcelables. Each preselection is put only when
         * non-null, so the activity reads null for a missing one.
         */
        fun createIntent(
            context: Context,
            title: String,
            regions: List<RegionEntity>,
            chosenRegion: RegionEntity?,
            chosenArea: AreaEntity?
        ) = Intent(context, LocationActivity::class.java).apply {
            putExtra(KEY_TITLE, title)
            putParcelableArrayListExtra(
                KEY_REGION_ENTITIES,
                ArrayList(regions.map { Region(it) }))
            chosenArea?.let { putExtra(KEY_CHOSEN_AREA, Area(it)) }
            chosenRegion?.let { putExtra(KEY_CHOSEN_REGION, Region(it)) }
        }
    }
}
