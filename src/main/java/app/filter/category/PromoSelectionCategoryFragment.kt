/*
 * Shows the promo selection category list inside a category activity, driven by CategoryVM.
 * onSetupViews builds a Dagger filter component and injects the view model factory and
 * FeatureProvider. onViewCreated then creates the view model, observes it and sets the toolbar, so
 * injection must have happened by then. The filter type that newInstance stores in the arguments
 * is read lazily and passed to the view model on setup and on retry. A Data state renders
 * categories, Idle shows progress, Error shows the error, and a close event finishes the host
 * activity.
 */
package app.filter.category

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.filter.filter.getFilterTypeFromBundle
import by.zalrezo.filter.filter.putFilterTypeToBundle
import by.zalrezo.filter.ui.category.CategoryVM
import by.zalrezo.filter.ui.category.data.CategoryEntity
import by.zalrezo.re.ui.R.drawable
import by.zalrezo.resources.R.string
import app.di4.fragmentDependencies
import filter.di.DaggerFilterComponent
import filter.di.FilterDependencies as FilterFeatureDependencies
import javax.inject.Inject
import logging.ErrorLogger
import app.mediator.FeatureProvider
import app.navigation.FilterConfig

class PromoSelectionCategoryFragment : BaseCategoryFragment() {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: FeatureProvider

    companion object {
        /**
         * Writes the apply-on-close flag under "KEY_APPLY_FILTER_ON_CLOSE" and the filter type
         * into the arguments Bundle, so both are kept when the fragment is recreated.
         */
        fun newInstance(
            filterType: FilterConfig.FilterType,
            applyFilterOnClose: Boolean,
        ) = PromoSelectionCategoryFragment().apply {
            arguments = Bundle().apply {
                putBoolean("KEY_APPLY_FILTER_ON_CLOSE", applyFilterOnClose)
                putFilterTypeToBundle(filterType)
            }
        }
    }

    /**
     * Lazy so the arguments are read only on first use, once the fragment holds them. The same
     * value feeds both setUpPromoSelectionCategories calls.
     */
    private val args: FilterConfig.FilterType by lazy {
        arguments.getFilterTypeFromBundle()
    }
    lateinit var categoryVM: CategoryVM

    private fun setupToolbar() {
        val toolbar = getCategoryActivity()?.toolbar ?: return
        toolbar.title = toolbar.resources.getString(string.filter_found_in_categories)
        toolbar.setNavigationIcon(drawable.ic_back)
    }

    private fun bindViewModel() {
        categoryVM =
            ViewModelProvider(this, viewModelProvider).get(CategoryVM::class.java)
        // Tied to viewLifecycleOwner, so states stop arriving once the view is destroyed and the
        // observer is dropped with it.
        categoryVM.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CategoryVM.UiState.Data -> showCategories(
                    state.parents,
                    CategoryType.PromoSelectionCategories
                )
                is CategoryVM.UiState.Idle -> showProgress()
                is CategoryVM.UiState.Error -> showError(state.error)
            }
        }

        // Only an event whose data is non-null closes the activity, and events with null data are
        // ignored.
        categoryVM.closeEvents.observe(viewLifecycleOwner) { event ->
            event.data?.let {
                getCategoryActivity()?.finish()
            }
        }
        // Called after both observers are attached, so the states this call produces reach them.
        categoryVM.setUpPromoSelectionCategories(args)
    }

    override fun onCategorySelected(category: CategoryEntity) {
        categoryVM.chooseCategory(category)
    }

    override fun onPageTypeBannerClick() {
        categoryVM.resetFilter()
    }

    override fun retry() {
        categoryVM.setUpPromoSelectionCategories(args)
    }

    /**
     * Uses the same banner URL string resource as onBookingPromoClick, but reports it through
     * openPromoBanner rather than openPromoLink.
     */
    override fun onBookingPromoShown() {
        val url = resources.getString(
            string.banner_re_promo_categories_url
        )
        categoryVM.openPromoBanner(url)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        setupToolbar()
    }

    override fun onSetupViews() {
        super.onSetupViews()
        // The filter dependencies are looked up by class in the fragment's dependency map. A
        // missing entry throws NullPointerException with a fixed message, so injection never
        // proceeds with nothing.
        val injector = DaggerFilterComponent.factory()
            .create(
                (fragmentDependencies()[FilterFeatureDependencies::class.java]
                    ?: throw NullPointerException("null cannot be cast to non-null type by.zalrezo.filter.di.FilterFeatureDependencies"))
                    as FilterFeatureDependencies
            )
        injector.inject(this)
    }

    /**
     * Reports the link to the view model, then starts a listing screen with a fixed query string.
     * Any Throwable from building or starting the intent, such as no activity matching it, is
     * logged and the click does nothing further.
     */
    override fun onBookingPromoClick() {
        val url = resources.getString(
            string.banner_re_promo_categories_url
        )
        categoryVM.openPromoLink(url)
        try {
            startActivity(
                mediator.mediatorApi.listing(
                    requireContext(),
                    "cat=1010&gtsy=country-belarus&prn=1000&typ=sell"
                )
            )
        } catch (e: Throwable) {
            ErrorLogger.logError(e)
        }
    }
}
