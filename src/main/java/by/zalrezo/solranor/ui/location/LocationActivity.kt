/*
 * Runs a two-step location picker: a list of regions first, then the areas of the tapped region,
 * and returns both picks to the caller. The launching intent carries the title, the regions and
 * the caller's earlier picks, which are read lazily. Each step is a LocationFragment placed in one
 * container. The fragment calls back into onLocationEntityChosen, which decides the step from the
 * current fragment's tag. The region fragment is created only on first launch; the area fragment
 * goes on the back stack so Back returns to the regions.
 */
package by.zalrezo.solranor.ui.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import by.zalrezo.solranor.R
import by.zalrezo.solranor.ui.location.data.AreaEntity
import by.zalrezo.solranor.ui.location.data.LocationEntity
import by.zalrezo.solranor.ui.location.data.RegionEntity
import by.zalrezo.core.android.activity.BaseActivity

class LocationActivity : BaseActivity() {
    companion object {
        private const val KEY_CHOOSE_REGION = "KEY_CHOOSE_REGION"
        private const val KEY_CHOOSE_AREA = "KEY_CHOOSE_AREA"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_REGION_ENTITIES = "KEY_REGION_ENTITIES"
        /**
         * Public because callers read the result intent with these keys; the same keys also carry
         * the incoming preselection and the saved state.
         */
        const val KEY_CHOSEN_AREA = "KEY_CHOSEN_AREA"
        const val KEY_CHOSEN_REGION = "KEY_CHOSEN_REGION"
        /**
         * Builds the launch intent; chosenRegion and chosenArea are the earlier selection, used
         * only to pre-mark entries. The list is copied into an ArrayList because the
         * parcelable-list extra needs one.
         */
        fun intent(context: Context, title: String, regions: List<RegionEntity>, chosenRegion: RegionEntity?, chosenArea: AreaEntity?): Intent {
            val intent = Intent(context, LocationActivity::class.java)
            intent.putExtra(KEY_TITLE, title)
            intent.putParcelableArrayListExtra(KEY_REGION_ENTITIES, ArrayList(regions))
            intent.putExtra(KEY_CHOSEN_AREA, chosenArea)
            intent.putExtra(KEY_CHOSEN_REGION, chosenRegion)
            return intent
        }
    }

    private val activityTitle by lazy { intent.getStringExtra(KEY_TITLE) }

    private val regions: List<RegionEntity> by lazy { intent.getParcelableArrayListExtra<RegionEntity>(KEY_REGION_ENTITIES) }

    /**
     * The caller's earlier picks; kept apart from chosenRegion and chosenArea, which hold what is
     * tapped on this screen.
     */
    private val currentChosenArea by lazy { intent.getParcelableExtra<AreaEntity>(KEY_CHOSEN_AREA) }

    private val currentChosenRegion by lazy { intent.getParcelableExtra<RegionEntity>(KEY_CHOSEN_REGION) }

    /**
     * Set when a region is tapped; setUpAreasFragment and the result intent both read it.
     */
    private var chosenRegion: RegionEntity? = null

    private var chosenArea: AreaEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.solranor_activity_location)
        setUpToolbar()
        // After recreation the FragmentManager restores the shown fragment and back stack itself,
        // so adding the region list again would stack a duplicate.
        if (savedInstanceState == null) {
            setUpRegionsFragment()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState?.putParcelable(KEY_CHOSEN_REGION, chosenRegion)
        outState?.putParcelable(KEY_CHOSEN_AREA, chosenArea)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores the tapped region so an area tap after recreation can still find its area list.
        chosenRegion = savedInstanceState?.getParcelable(KEY_CHOSEN_REGION) as RegionEntity?
        chosenArea = savedInstanceState?.getParcelable(KEY_CHOSEN_AREA) as AreaEntity?
    }

    public override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The Up arrow acts as Back: it pops the area list, or closes the screen from the region
        // list.
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Matches by value. If value "x" arrives from the region list, chosenRegion becomes the first
     * region whose value is "x" and its areas are shown. From the area list, the area is searched
     * only inside chosenRegion; if nothing matches it is null, but RESULT_OK is still sent.
     */
    fun onLocationEntityChosen(value: String) {
        if (isChooseRegion()) {
            chosenRegion = regions.firstOrNull { it.value == value }
            setUpAreasFragment()
        } else {
            chosenArea = chosenRegion?.areas?.firstOrNull { it.value == value }
            val resultIntent = Intent()
            resultIntent.putExtra(KEY_CHOSEN_REGION, chosenRegion)
            resultIntent.putExtra(KEY_CHOSEN_AREA, chosenArea)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    private fun setUpToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = activityTitle
        setSupportActionBar(toolbar)
    }

    private fun setUpRegionsFragment() {
        // A preselection is built only when the caller's region has both a label and a value.
        val chosenLocation = currentChosenRegion?.label?.let { label -> currentChosenRegion?.value?.let { value -> LocationEntity(label, value) } }
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, LocationFragment.chooseLocation(activityTitle, regions.map { LocationEntity(it.label, it.value) }, chosenLocation), KEY_CHOOSE_REGION)
                .commit()
    }

    private fun setUpAreasFragment() {
        // If no region matched the tapped value, no area list is shown.
        chosenRegion?.let { region ->
            val chosenLocation = currentChosenArea?.label?.let { label -> currentChosenArea?.value?.let { value -> LocationEntity(label, value) } }
            supportFragmentManager
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.container, LocationFragment.chooseLocation(region.label, region.areas.map { LocationEntity(it.label, it.value) }, chosenLocation), KEY_CHOOSE_AREA)
                    .addToBackStack(null)
                    .commit()
        }
    }

    /**
     * Each set-up replaces the container's fragment, so the first fragment's tag tells which step
     * is showing.
     */
    private fun isChooseRegion(): Boolean = supportFragmentManager.fragments.firstOrNull()?.tag == KEY_CHOOSE_REGION
}
