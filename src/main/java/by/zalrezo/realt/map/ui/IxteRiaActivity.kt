/*
 * Hosts one map fragment in a screen inflated from map_activity and treats the toolbar home item
 * as back navigation. The fragment is added to the container only on a fresh start, and newIntent
 * builds the intent that opens this screen.
 */
package by.zalrezo.realt.map.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.map.ui.MapFragment as IxteRiaFragment
import by.zalrezo.realt.map.R

class IxteRiaActivity : BaseActivity() {

    private fun setUpFragment(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the fragment itself, so replacing it
        // again would create a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, IxteRiaFragment.newInstance(), null)
                .commitNowAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.map_activity)
        setUpFragment(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed().let { return true }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        fun newIntent(context: Context): Intent = Intent(context, IxteRiaActivity::class.java)
    }
}
