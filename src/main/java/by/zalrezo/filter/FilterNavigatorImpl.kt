/*
 * Builds the intents and the dialog fragment that open the filter feature's screens for the
 * FilterConfig navigation contract. Most methods hand straight off to a screen's companion
 * factory, some with empty strings and false for the extra arguments. Only the fragment path needs
 * an injected sheet factory. That factory is filled lazily by a Dagger component the first time it
 * is needed, using dependencies looked up from the given context.
 */
package by.zalrezo.filter

import app.analytics9.AnalyticsData
import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import by.zalrezo.filter.ui.FilterActivity
import by.zalrezo.filter.ui.category.CategoryActivity
import by.zalrezo.filter.ui.filters.FilterParameterActivity
import by.zalrezo.filter.ui.filters.FilterParameterSheets
import by.zalrezo.filter.ui.location.LocationActivity
import filter.di.DaggerFilterComponent
import filter.di.FilterDependencies as FilterFeatureDependencies
import app.di4.contextDependencies
import app.navigation.FilterConfig

class FilterNavigatorImpl : FilterConfig {

    /**
     * Set only by the Dagger component's inject call, so reading it before injectDependencies has
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var filtersFragmentFactory: FilterParameterSheets

    override fun newUserIntent(context: Context, userId: String): Intent = FilterActivity.createUserIntent(context, userId)

    /**
     * Empty string and false fill CategoryActivity's extra arguments, so the category screen opens
     * with only the filter type set.
     */
    override fun newFilteredIntent(context: Context, filterType: FilterConfig.FilterType): Intent = CategoryActivity.createIntent(context, filterType, "", false)

    override fun newFilterFragment(context: Context, filterName: String, parameterName: String, theme: Int?, analyticsData: AnalyticsData?): DialogFragment? {
        // Must run before the next line, since the sheet factory is read right after and may not
        // be injected yet on the first call.
        injectDependencies(context)
        return filtersFragmentFactory.createParameterSheet(context, filterName, parameterName, theme, analyticsData)
    }

    override fun newSourceIntent(context: Context, source: String): Intent = FilterActivity.createAlternateIntent(context, source)

    override fun newParameterIntent(context: Context, filterName: String, parameterName: String): Intent = FilterParameterActivity.createIntent(context, filterName, parameterName)

    override fun newOriginIntent(context: Context, source: String): Intent = FilterActivity.createDefaultIntent(context, source)

    /**
     * The two empty strings and false fill LocationActivity's extra arguments, leaving only the
     * filter type set.
     */
    override fun newDestinationIntent(context: Context, filterType: FilterConfig.FilterType): Intent = LocationActivity.newIntent(context, "", "", filterType, false)

    private fun injectDependencies(context: Context) {
        // Guards on initialization so the component is built at most once per navigator instance,
        // and later fragment requests reuse the same factory.
        if (!this::filtersFragmentFactory.isInitialized) {
            // The lookup result is cast with as, so a value of another type throws
            // ClassCastException here.
            DaggerFilterComponent.factory().create(context.contextDependencies().get(FilterFeatureDependencies::class.java) as FilterFeatureDependencies).inject(this)
        }
    }
}
