/*
 * Shows one category screen in R.id.container. The view model picks the screen from the filter
 * type that the launching intent carries. createIntent writes the source, apply-on-close and
 * filter type extras that the lazy properties read back. Because the viewModels delegate uses it
 * as its factory, viewModelProvider must be injected before viewModel is first read. The first
 * screen is placed only on a fresh start, and subcategory screens are pushed on the back stack so
 * that back returns to the list they replaced.
 */
package by.zalrezo.filter.ui.category

import app.analytics9.attachAnalytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import views.bindView
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.filter.R
import by.zalrezo.filter.filter.getFilterTypeFromIntent
import by.zalrezo.filter.filter.putFilterTypeToIntent
import app.filter.category.CategoryType
import app.filter.category.ParentCategoryFragment
import app.filter.category.PromoSelectionCategoryFragment
import app.filter.category.ChildCategoryFragment as SubcategoryFragment
import app.filter.category.SuggestedCategoryFragment
import filter.di.DaggerFilterComponent
import filter.di.FilterDependencies as FilterFeatureDependencies
import app.di4.activityDependencies
import javax.inject.Inject
import app.navigation.FilterConfig
import by.zalrezo.re.ui.R as UiR
import by.zalrezo.resources.R as ResourcesR

class CategoryActivity : BaseActivity() {

    /**
     * The factory lambda runs only on first access, which comes in onCreate after super.onCreate.
     */
    val viewModel: CategoryVM by viewModels { viewModelProvider }

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    val toolbar: Toolbar by bindView(UiR.id.toolbar)

    /**
     * Falls back to an empty source when the intent or the extra is absent.
     */
    private val source: String by lazy {
        intent?.getStringExtra(KEY_SOURCE) ?: ""
    }

    /**
     * Defaults to false when the extra is absent; the value is handed to every fragment this
     * activity creates.
     */
    val shouldApplyFilterOnClose by lazy {
        intent?.getBooleanExtra(KEY_APPLY_FILTER_ON_CLOSE, false) ?: false
    }

    private val filterType by lazy {
        intent.getFilterTypeFromIntent()
    }

    override fun injectDependencies() {
        super.injectDependencies()
        DaggerFilterComponent.factory()
            .create(
                activityDependencies().get(FilterFeatureDependencies::class.java) as FilterFeatureDependencies
            )
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is applied before setContentView so that the market theme is active when the
        // layout inflates.
        applyTheme()
        setContentView(R.layout.filter_activity_category)
        setupScreenContainer(this, R.id.filter_category_screen_container)
        setupToolbar()

        // Runs only on first creation; after recreation the fragment manager restores the fragment
        // already shown.
        if (savedInstanceState == null) {
            // SuggestedCategories opens SuggestedCategoryFragment, PromoSelectionCategories opens
            // PromoSelectionCategoryFragment, and any other mode opens ParentCategoryFragment.
            val categoryMode = viewModel.resolveCategoryMode(filterType)
            if (categoryMode == CategoryType.SuggestedCategories) {
                showTertiaryScreen()
            } else {
                if (categoryMode == CategoryType.PromoSelectionCategories) {
                    showSecondaryScreen()
                } else {
                    showDefaultFragment()
                }
            }
        }
    }

    /**
     * The toolbar home arrow is treated as back, yet super still runs and its result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Only this screen receives the source, and it is added to the back stack so back pops to the
     * previous list.
     */
    fun openSubcategoryScreen(title: String, parentId: Long) {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.container,
                SubcategoryFragment.newInstance(
                    filterType,
                    title,
                    parentId,
                    source,
                    shouldApplyFilterOnClose
                ).attachAnalytics(intent)
            )
            .addToBackStack(null)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .commit()
    }

    /**
     * Not added to the back stack, so back does not return to an earlier fragment from this
     * screen.
     */
    fun showSecondaryScreen() {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.container,
                PromoSelectionCategoryFragment.newInstance(filterType, shouldApplyFilterOnClose)
            )
            .commit()
    }

    fun showTertiaryScreen() {
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            SuggestedCategoryFragment.newInstance(filterType, shouldApplyFilterOnClose)
        ).commit()
    }

    /**
     * Only the market filter type changes the theme; any other type keeps the activity's current
     * theme.
     */
    private fun applyTheme() {
        if (this.filterType == FilterConfig.FilterType.MarketFilterKind) {
            this.setTheme(UiR.style.Theme_Zalrezo_Market)
        }
    }

    /**
     * Finds the toolbar directly instead of using the bound toolbar property.
     */
    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(UiR.id.toolbar)
        toolbar.title = this.getString(ResourcesR.string.categories)
        this.setSupportActionBar(toolbar)
    }

    /**
     * Like the subcategory screen, the parent screen gets analytics attached from the intent; the
     * promo and suggested screens do not.
     */
    private fun showDefaultFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.container,
                ParentCategoryFragment.newInstance(filterType, shouldApplyFilterOnClose)
                    .attachAnalytics(intent)
            )
            .commit()
    }

    companion object {
        private const val KEY_SOURCE = "KEY_SOURCE"
        private const val KEY_APPLY_FILTER_ON_CLOSE = "KEY_APPLY_FILTER_ON_CLOSE"

        /**
         * The filter type goes through putFilterTypeToIntent and is read back in filterType by
         * getFilterTypeFromIntent.
         */
        fun createIntent(
            context: Context,
            filterType: FilterConfig.FilterType,
            source: String,
            applyFilterOnClose: Boolean
        ) = Intent(context, CategoryActivity::class.java).apply {
            putExtra(KEY_SOURCE, source)
            putExtra(KEY_APPLY_FILTER_ON_CLOSE, applyFilterOnClose)
            putFilterTypeToIntent(filterType)
        }
    }
}
