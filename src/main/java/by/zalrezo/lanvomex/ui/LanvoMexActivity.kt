/*
 * Puts the safe deal settings layout on screen and adds the settings fragment to its container the
 * first time the activity is created.
 */
package by.zalrezo.lanvomex.ui

import android.os.Bundle
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.lanvomex.R

/**
 * The safe deal settings screen: hosts [LanvoMexFragment], which takes its dependencies itself.
 */
class LanvoMexActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lanvomex_activity)
        // After recreation the fragment manager restores the fragment on its own, and replacing it
        // again would swap in a fresh instance without the restored state.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.safe_deal_screen_container, LanvoMexFragment())
                .commit()
        }
    }
}
