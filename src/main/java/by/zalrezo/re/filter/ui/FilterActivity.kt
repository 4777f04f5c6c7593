/*
 * Opens a general filter screen from an Intent built by generalFilters, which carries a source
 * string. The activity reads that string lazily and passes it to FiltersFragment.generalFilter
 * when it first fills the container. On a fresh start onCreate adds the fragment and then wires
 * the close view. onInject fetches FilterFeatureComponent from a factory looked up as a system
 * service and injects the tracker. Callers such as the hosted fragment can toggle the toolbar
 * progress view through showToolbarProgress.
 */
package by.zalrezo.re.filter.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.re.core.di.DaggerComponentsFactory
import by.zalrezo.re.core.kotlin.extensions.fadeOut
import views.bindView
import by.zalrezo.re.filter.R
import by.zalrezo.re.filter.analytics.FilterTracker
import by.zalrezo.re.filter.di.FilterFeatureComponent

import javax.inject.Inject

class FilterActivity : BaseActivity() {

    @Inject
    lateinit var tracker: FilterTracker

    private val toolbarProgress: View by bindView(R.id.toolbarProgress)

    /**
     * Read on first access only, falling back to an empty string when the Intent has no source
     * extra.
     */
    private val source: String by lazy { intent.getStringExtra(KEY_SOURCE) ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.filter_activity_filter)
        // After recreation the FragmentManager restores the earlier fragment, and replacing it
        // here would discard that fragment and its state.
        if (savedInstanceState == null) {
            setUpFragment()
        }
        setUpCloseButton()
    }

    override fun onInject() {
        super.onInject()
        (applicationContext.getSystemService("DaggerComponentsFactory") as DaggerComponentsFactory)
                .get<FilterFeatureComponent>(applicationContext, FilterFeatureComponent::class.java)
                .inject(this)
    }

    private fun setUpFragment() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, FiltersFragment.generalFilter(source))
                .commit()
    }

    private fun setUpCloseButton() {
        // When the layout has no view with this id, findViewById returns null and no listener is
        // set.
        findViewById<View>(R.id.close)?.setOnClickListener { finish() }
    }

    /**
     * Showing is instant, while hiding goes through the fadeOut extension instead of setting the
     * visibility directly.
     */
    fun showToolbarProgress(show: Boolean) {
        if (show) {
            toolbarProgress.visibility = View.VISIBLE
        } else {
            toolbarProgress.fadeOut()
        }
    }

    companion object {

        private const val KEY_SOURCE = "KEY_SOURCE"

        /**
         * The activity reads the extra back under the same KEY_SOURCE key.
         */
        fun generalFilters(context: Context, source: String): Intent {
            val intent = Intent(context, FilterActivity::class.java)
            intent.putExtra(KEY_SOURCE, source)
            return intent
        }
    }

}
