/*
 * Hosts the filter screen, whose intent carries a filter type and an optional source string. Both
 * are read lazily from extras and decide the theme and which FiltersFragment variant goes into the
 * container. The companion builders write exactly the extras the lazy readers expect, so callers
 * should start the screen through them. In onCreate the theme is set before super.onCreate, then
 * the layout is set, the fragment is added only when there is no saved state, and the close view
 * finishes the activity. Dependencies come from a Dagger component built from the activity-level
 * dependency map.
 */
package by.zalrezo.filter.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.core.android.ktx.fadeOut
import by.zalrezo.filter.R
import by.zalrezo.filter.data.FilterTypeParcelable
import by.zalrezo.filter.data.toFilterTypeParcelable
import by.zalrezo.re.ui.R.style
import app.navigation.FilterConfig.FilterType
import javax.inject.Inject
import app.analytics9.attachAnalytics
import app.di4.activityDependencies
import app.analytics11.FiltersAnalyticsTracker
import filter.di.DaggerFilterComponent
import filter.di.FilterDependencies as FilterFeatureDependencies
import views.bindView

class FilterActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: FiltersAnalyticsTracker

    private val toolbarProgress by bindView<View>(R.id.toolbarProgress)
    /**
     * Read once from KEY_SOURCE; a missing extra gives an empty string, never null.
     */
    private val sourceLazy: String by lazy { readSource(this) }
    private val source: String
        get() = sourceLazy

    /**
     * Parsed once on first access; applyTheme touches it before super.onCreate, so an intent
     * without a type throws at the very start of onCreate.
     */
    private val filterTypeLazy: FilterType by lazy { parseFilterType(this) }
    private val filterType: FilterType
        get() = filterTypeLazy

    override fun inject() {
        super.inject()

        // Looks up the feature dependencies by class key and casts them; the cast throws if the
        // entry is absent or of another type.
        DaggerFilterComponent.factory()
            .create(activityDependencies()[FilterFeatureDependencies::class.java] as FilterFeatureDependencies)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme has to run before super.onCreate and setContentView so the inflated views use
        // the market theme.
        applyTheme()

        super.onCreate(savedInstanceState)
        setContentView(R.layout.filter_activity_filter)

        setupScreenContainer(this, R.id.filter_screen_container)

        if (savedInstanceState == null) showFilterFragment()
        bindCloseButton()
    }

    private fun showFilterFragment() {
        // Each type maps to its own factory: FiltersType passes its userId, while BlackSearchType
        // and MarketFilterKind both pass the source string.
        val fragment = when (val type = filterType) {
            is FilterType.FiltersType -> FiltersFragment.newInstanceForUser(type.userId)
            is FilterType.BlackSearchType -> FiltersFragment.newInstanceForSource(source)
            is FilterType.MarketFilterKind -> FiltersFragment.newInstanceForSearch(source)
        }

        // This runs only on first creation. After recreation the restored fragment stays in the
        // container.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment.attachAnalytics(intent))
            .commit()
    }

    private fun bindCloseButton() {
        // The safe call skips binding when the layout has no view with this id.
        findViewById<View>(R.id.close)?.setOnClickListener { onCloseClicked(this, it) }
    }

    private fun applyTheme() {
        // Only MarketFilterKind switches theme; the other types keep the activity's declared
        // theme.
        if (filterType == FilterType.MarketFilterKind) setTheme(style.Theme_Zalrezo_Market)
    }

    fun setProgressVisible(show: Boolean) {
        // Showing is immediate, while hiding goes through the fadeOut animation.
        if (show) toolbarProgress.visibility = View.VISIBLE else toolbarProgress.fadeOut()
    }

    companion object {
        private fun readSource(activityFilter: FilterActivity): String =
            activityFilter.intent.getStringExtra("KEY_SOURCE").orEmpty()

        private fun parseFilterType(context: FilterActivity): FilterType {
            val filterTypeParcelable: FilterTypeParcelable? =
                context.intent.getParcelableExtra("KEY_FILTER_TYPE")

            // Throws when the extra is missing, so every launch must go through buildIntent or set
            // KEY_FILTER_TYPE itself.
            return filterTypeParcelable?.filterType ?: throw IllegalStateException("Filter type must be set")
        }

        private fun onCloseClicked(fragmentManager: FilterActivity, view: View) {
            fragmentManager.finish()
        }


        fun createDefaultIntent(context: Context, source: String): Intent {
            return buildIntent(context, FilterType.BlackSearchType, source)
        }

        fun createAlternateIntent(context: Context, source: String): Intent {
            return buildIntent(context, FilterType.MarketFilterKind, source)
        }

        fun createUserIntent(context: Context, userId: String): Intent {
            // The source is null here, so readSource yields an empty string; the user id travels
            // inside the filter type instead.
            return buildIntent(context, FilterType.FiltersType(userId), null)
        }

        private fun buildIntent(context: Context, filterType: FilterType, source: String?): Intent {
            return Intent(context, FilterActivity::class.java)
                .apply {

                    putExtra("KEY_SOURCE", source)
                    // Stored as FilterTypeParcelable, the same class parseFilterType reads back
                    // from this key.
                    putExtra("KEY_FILTER_TYPE", filterType.toFilterTypeParcelable())
                }
        }
    }
}
