/*
 * Hosts the safety screen. An intent from createIntent carries a deeplink flag, which the activity
 * reads lazily. It sets up the toolbar with an up arrow and, on first creation only, places a
 * SafetyFragment built with that flag into the container.
 */
package by.zalrezo.safety.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.re.ui.R
import by.zalrezo.safety.R as SafetyR
import viewbinder.ViewBinder

class SafetyActivity : BaseActivity() {

    private val toolbar: Toolbar by ViewBinder.bindView(this, R.id.toolbar)

    /**
     * Read lazily because the intent is only available once the activity exists; a missing extra
     * yields false.
     */
    private val isFromDeeplink: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra(KEY_IS_FROM_DEEPLINK, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(SafetyR.layout.activity_safety)

        setUpToolbar()
        // On restore the fragment manager has already recreated the fragment, so adding it again
        // would duplicate it.
        if (savedInstanceState == null) {
            setUpFragment()
        }
    }

    private fun setUpFragment() {
        supportFragmentManager.beginTransaction()
            .replace(SafetyR.id.container, SafetyFragment.newInstance(isFromDeeplink))
            .commitNow()
    }

    private fun setUpToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            title = getString(by.zalrezo.resources.R.string.safety_title)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow acts like the back button.
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    companion object {
        const val KEY_IS_FROM_DEEPLINK = "IS_FROM_DEEPLINK"

        fun createIntent(context: Context, isFromDeeplink: Boolean) =
            Intent(context, SafetyActivity::class.java).apply {
                putExtra(KEY_IS_FROM_DEEPLINK, isFromDeeplink)
            }
    }
}
