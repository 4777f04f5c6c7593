/*
 * Hosts FavoritesFragment and picks the tab it opens on from an integer extra in the launching
 * intent. createIntent maps a tab name to that integer, onCreate adds the fragment on a fresh
 * start, and onNewIntent updates the stored extra and either switches the existing fragment's tab
 * or installs a new fragment.
 */
package by.zalrezo.favorites.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.feature.favorites.R

class FavoritesActivity : BaseActivity() {

    val tab: Int
        get() = intent.getIntExtra(KEY_TAB, 0)

    private fun showTab(tab: Int) {
        val fragment = supportFragmentManager.findFragmentById(R.id.fav_screen_container)
        val favoritesFragment = fragment as? FavoritesFragment
        if (favoritesFragment != null) {
            favoritesFragment.selectTab(tab)
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fav_screen_container, FavoritesFragment.newInstance(tab))
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fav_activity)
        setupScreenContainer(this, R.id.fav_screen_container)

        // After recreation the fragment manager restores the fragment itself, so it is added only
        // on a fresh start.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fav_screen_container, FavoritesFragment.newInstance(tab))
                .commit()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the tab extra is copied into the current intent so the tab getter sees the new
        // value; a new intent without it resets the tab to 0.
        this.intent.putExtra(KEY_TAB, intent.getIntExtra(KEY_TAB, 0))
        showTab(tab)
    }

    companion object {

        private const val KEY_TAB = "KEY_TAB"

        fun createIntent(context: Context, tab: String): Intent {
            val intent = Intent(context, FavoritesActivity::class.java)
            // For example "searches" stores 1, while an unrecognised name returns the intent with
            // no extra, which the tab getter reads as 0.
            val targetTab = when (tab) {
                "ads" -> 0
                "searches" -> 1
                "subscriptions" -> 2
                "adshistory" -> 3
                else -> {
                    return intent
                }
            }
            intent.putExtra(KEY_TAB, targetTab)
            return intent
        }
    }
}
