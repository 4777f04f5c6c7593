/*
 * Hosts a single filter-parameter fragment, chosen by a filter name and a parameter name passed as
 * intent extras. After Dagger injects the mediator, onCreate sets the theme, inflates the layout
 * and asks the mediator's filter config for a fragment. When no fragment comes back, the activity
 * closes. Otherwise the activity finishes as soon as a top-level fragment detaches, so its
 * lifetime follows the shown fragment.
 */
package by.zalrezo.filter.ui.filters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.analytics9.attachAnalytics
import app.analytics9.getAnalyticsData
import dependencies.findComponentDependencies
import app.mediator.FeatureProvider
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.filter.R
import by.zalrezo.re.ui.R.style
import filter.di.DaggerFilterComponent
import filter.di.FilterDependencies as FilterFeatureDependencies
import javax.inject.Inject

class FilterParameterActivity : BaseActivity() {

    @Inject lateinit var mediator: FeatureProvider

    /**
     * Read lazily on first access; a missing extra throws IllegalStateException, first reached
     * during onCreate.
     */
    val paramName: String by lazy {
        intent.getStringExtra("KEY_PARAM_NAME")
            ?: throw IllegalStateException("Should filter param name set")
    }
    val filterName: String by lazy {
        intent.getStringExtra("KEY_FILTER_NAME")
            ?: throw IllegalStateException("Should filter param name set")
    }

    /**
     * Builds the filter component from the dependencies map found for this activity; the cast
     * throws if the map has no FilterFeatureDependencies entry.
     */
    override fun injectDependencies() {
        super.injectDependencies()
        DaggerFilterComponent.factory()
            .create(findComponentDependencies(this)[FilterFeatureDependencies::class.java] as FilterFeatureDependencies)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before setContentView so the inflated layout picks it up.
        applyTheme()
        setContentView(R.layout.filter_activity_param)
        setupScreenContainer(this, R.id.filter_param_screen_container)
        showFragment(savedInstanceState)
    }

    private fun applyTheme() {
        // Only this filter name switches the theme; every other name keeps the activity's default.
        if (filterName == "ZALREZO_MARKET") {
            setTheme(style.Theme_Zalrezo_Market)
        }
    }

    fun showFragment(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the existing fragment, so a new one is built
        // only on a fresh start.
        if (savedInstanceState == null) {
            val fragment = mediator.filterConfig.newFilterFragment(
                this, filterName, paramName, null, intent.getAnalyticsData()
            )
            // A null fragment means nothing to show for this filter and parameter, so the screen
            // closes at once.
            if (fragment == null) {
                finish()
            } else {
                fragment.attachAnalytics(intent)
                fragment.show(supportFragmentManager, null)
            }
        }
        // Close the screen once the dialog goes away, the restored one too
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Any top-level fragment detaching finishes the activity; the false flag below keeps
            // nested child fragments from triggering it.
            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                super.onFragmentDetached(fm, f)
                finish()
            }
        }, false)
    }

    companion object {
        /**
         * The extra keys must match the ones read by paramName and filterName.
         */
        fun createIntent(context: Context, filterName: String, param: String): Intent =
            Intent(context, FilterParameterActivity::class.java).apply {
                putExtra("KEY_PARAM_NAME", param)
                putExtra("KEY_FILTER_NAME", filterName)
            }
    }
}
