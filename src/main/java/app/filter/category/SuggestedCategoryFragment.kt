/*
 * Shows suggested categories for the filter type passed in its arguments, connecting a CategoryVM
 * to the base fragment's show methods. onSetupViews injects the view model factory and feature
 * provider through a Dagger filter component. observeViewModel uses that factory, so injection
 * must happen before onViewCreated runs. onViewCreated gets the view model, observes its state and
 * close events on the view lifecycle, asks it to load suggestions and sets the toolbar. Category,
 * banner and promo callbacks forward to the view model.
 */
package app.filter.category

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.di4.fragmentDependencies
import app.mediator.FeatureProvider
import app.navigation.FilterConfig.FilterType
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.filter.filter.getFilterTypeFromBundle
import by.zalrezo.filter.filter.putFilterTypeToBundle
import by.zalrezo.filter.ui.category.CategoryVM
import by.zalrezo.filter.ui.category.CategoryVM.UiState
import by.zalrezo.filter.ui.category.data.CategoryEntity
import by.zalrezo.resources.R
import filter.di.DaggerFilterComponent
import filter.di.FilterDependencies as FilterFeatureDependencies
import logging.ErrorLogger

class SuggestedCategoryFragment : BaseCategoryFragment() {

    lateinit var viewModelProvider: ViewModelProvider.Factory

    lateinit var mediator: FeatureProvider

    lateinit var categoryVM: CategoryVM

    /**
     * Parsed from the arguments on first access and then cached, so retry reloads with the same
     * filter type.
     */
    private val filterArgs by lazy {
        arguments.getFilterTypeFromBundle()
    }

    companion object {

        /**
         * Puts the close flag under KEY_APPLY_FILTER_ON_CLOSE and the filter type into a new
         * Bundle set as arguments, which Android keeps across fragment recreation.
         */
        fun newInstance(filterType: FilterType, applyFilterOnClose: Boolean): SuggestedCategoryFragment {
            val bundle = Bundle()
            bundle.putBoolean("KEY_APPLY_FILTER_ON_CLOSE", applyFilterOnClose)
            bundle.putFilterTypeToBundle(filterType)
            return SuggestedCategoryFragment().apply {
                arguments = bundle
            }
        }
    }

    private fun observeViewModel() {
        // Scoped to this fragment through the injected factory, so the same CategoryVM outlives
        // configuration changes.
        categoryVM = ViewModelProvider(this, viewModelProvider).get(CategoryVM::class.java)
        with(categoryVM) {
            state.observe(viewLifecycleOwner, Observer(::handleState))
            closeEvents.observe(viewLifecycleOwner, Observer(::handleResult))
            // Loading starts only after both observers are attached.
            setUpSuggestedCategories(filterArgs)
        }
    }

    private fun handleState(state: UiState) {
        // Idle shows progress, Error shows the error view with its throwable, and Data lists
        // state.parents as suggested categories.
        when (state) {
            is UiState.Idle -> showProgress()
            is UiState.Error -> showError(state.error)
            is UiState.Data -> showCategories(state.parents, CategoryType.SuggestedCategories)
        }
    }

    private fun handleResult(resource: Resource<*>) {
        // A close event without data is ignored. An event with data finishes the host
        // CategoryActivity, if the fragment is attached to one.
        resource.data ?: return
        getCategoryActivity()?.finish()
    }

    private fun setupToolbar() {
        // Does nothing when the host is not a CategoryActivity or has no toolbar.
        getCategoryActivity()?.toolbar?.apply {
            title = resources.getString(R.string.filter_found_in_categories)
            setNavigationIcon(by.zalrezo.re.ui.R.drawable.ic_back)
        }
    }

    override fun onCategorySelected(category: CategoryEntity) {
        categoryVM.chooseCategory(category)
    }

    override fun onPageTypeBannerClick() {
        categoryVM.resetFilter()
    }

    /**
     * Called from the error view's retry button and reloads using the cached filterArgs.
     */
    override fun retry() {
        categoryVM.setUpSuggestedCategories(filterArgs)
    }

    override fun onBookingPromoShown() {
        val promoUrl = resources.getString(R.string.banner_re_promo_categories_url)
        categoryVM.openPromoBanner(promoUrl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupToolbar()
    }

    override fun onSetupViews() {
        super.onSetupViews()
        // Looks up FilterDependencies by class among the fragment dependencies and casts it. The
        // cast throws if the entry is missing or of another type.
        DaggerFilterComponent.factory()
            .create(fragmentDependencies()[FilterFeatureDependencies::class.java] as FilterFeatureDependencies)
            .inject(this)
    }

    override fun onBookingPromoClick() {
        val promoUrl = resources.getString(R.string.banner_re_promo_categories_url)
        categoryVM.openPromoLink(promoUrl)
        // Runs only while a context is attached. Any failure to build or start the listing intent
        // is logged instead of crashing.
        context?.let {
            runCatching {
                it.startActivity(mediator.mediatorApi.listing(context = it, query = "cat=1010&gtsy=country-belarus&prn=1000&typ=sell"))
            }.onFailure {
                ErrorLogger.e(it)
            }
        }
    }
}
