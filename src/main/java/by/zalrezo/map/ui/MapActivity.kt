/*
 * Hosts the map screen. It inflates map_activity, registers the screen container, and adds a
 * MapFragment into R.id.container only on first creation. The toolbar home button acts as a back
 * press, and createIntent builds the explicit intent that opens this screen.
 */
package by.zalrezo.map.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.map.R

class MapActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.map_activity)

        with(this) {
            setupScreenContainer(this, R.id.remap_screen_container)
        }

        addMapFragment(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home/up arrow behaves like the back button and consumes the event by returning
            // true.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun addMapFragment(savedInstanceState: Bundle?) {
        // A non-null bundle means the activity is being restored and its fragment manager re-adds
        // the saved fragment, so adding again here would stack a second map.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container,
                        MapFragment.newInstance(),
                        null)
                .commit()
        }
    }

    companion object {
        fun createIntent(
                context: Context
        ): Intent {
            return Intent(context, MapActivity::class.java)
        }
    }
}
