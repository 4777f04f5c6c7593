/*
 * Shows the top-level categories through a ParentVM and reacts to its events. Picking a parent
 * makes parentSelection send a string and an id, which the host activity uses to open the
 * subcategory screen. parentChosen simply closes the activity. closeEvents launches a date filter
 * screen for a result, and RESULT_OK from it triggers showBookingListing and passes RESULT_OK up
 * to this activity's caller. Injection in onSetupViews must happen before setupViewModel reads
 * viewModelProvider.
 */
package app.filter.category

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.di4.fragmentDependencies
import logging.ErrorLogger
import app.mediator.FeatureProvider
import app.navigation.FilterConfig.FilterType
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.filter.R.drawable
import filter.di.DaggerFilterComponent
import filter.di.FilterDependencies as FilterFeatureDependencies
import by.zalrezo.filter.filter.getFilterTypeFromBundle
import by.zalrezo.filter.filter.putFilterTypeToBundle
import by.zalrezo.filter.ui.category.ParentVM
import by.zalrezo.filter.ui.category.data.CategoryEntity
import by.zalrezo.resources.R.string
import javax.inject.Inject

class ParentCategoryFragment : BaseCategoryFragment() {

    companion object Factory {
        /**
         * This is the only argument key, because the top level needs no title or parent id.
         */
        private const val KEY_APPLY_FILTER_ON_CLOSE = "KEY_APPLY_FILTER_ON_CLOSE"

        fun newInstance(
            filterType: FilterType,
            applyFilterOnClose: Boolean
        ): ParentCategoryFragment {
            val bundle = Bundle()
            bundle.putBoolean(KEY_APPLY_FILTER_ON_CLOSE, applyFilterOnClose)
            bundle.putFilterTypeToBundle(filterType)

            val fragment = ParentCategoryFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: FeatureProvider

    private lateinit var parentVM: ParentVM

    private val applyFilterOnClose: Boolean by lazy {
        // Falls back to false when there are no arguments, and getBoolean also returns false for
        // an absent key.
        arguments?.getBoolean(KEY_APPLY_FILTER_ON_CLOSE) ?: false
    }
    private val filterType: FilterType by lazy {
        arguments.getFilterTypeFromBundle()
    }

    /**
     * Registered as a field initializer, before the fragment is created, as the Activity Result
     * API requires.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleActivityResult(result)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is set before the view model here, which is the reverse of the child screen,
        // and neither step uses the other.
        setupToolbar()
        setupViewModel()
    }

    override fun onCategorySelected(category: CategoryEntity) {
        parentVM.chooseParent(category)
    }

    override fun onPageTypeBannerClick() {
        parentVM.resetFilter()
    }

    override fun retry() {
        parentVM.reloadFilter()
    }

    /**
     * The view model is told first, then the listing screen is started. Exceptions from the
     * mediator or startActivity are logged, and nothing starts while the fragment is detached.
     */
    override fun onBookingPromoClick() {
        val searchUrl =
            resources.getString(string.banner_re_promo_categories_url)
        parentVM.openPromo(searchUrl)
        context?.let {
            runCatching {
                it.startActivity(
                    mediator.mediatorApi.listing(
                        it,
                        "cat=1010&gtsy=country-belarus&prn=1000&typ=sell"
                    )
                )
            }.onFailure { error ->
                ErrorLogger.log(error)
            }
        }
    }

    /**
     * Reports the banner impression through openPromoTerms with the promo URL resource.
     */
    override fun onBookingPromoShown() {
        val websiteUrl =
            resources.getString(string.banner_re_promo_categories_url)
        parentVM.openPromoTerms(websiteUrl)
    }

    override fun onSetupViews() {
        super.onSetupViews()

        // The cast fails if the dependency map lacks this entry or holds another type.
        DaggerFilterComponent.factory()
            .create(fragmentDependencies()[FilterFeatureDependencies::class.java] as FilterFeatureDependencies)
            .inject(this)
    }

    private fun setupViewModel() {
        // Fragment-scoped, so the view model survives configuration changes, and observers tied to
        // the view lifecycle go away with the view.
        parentVM = ViewModelProvider(this, viewModelProvider)[ParentVM::class.java].apply {
            state.observe(viewLifecycleOwner) { viewState ->
                handleParentState(viewState)
            }

            parentSelection.observe(viewLifecycleOwner) { event ->
                handleParentSelected(event)
            }

            parentChosen.observe(viewLifecycleOwner) { event ->
                handleFinishEvent(event)
            }

            closeEvents.observe(viewLifecycleOwner) { event ->
                openSelectionScreen(event)
            }

            // Runs after every observer is registered.
            setUp(filterType, applyFilterOnClose)
        }
    }

    private fun handleParentState(viewState: ParentVM.ViewState) {
        when (viewState) {
            is ParentVM.ViewState.InitialState -> showProgress()
            is ParentVM.ViewState.Data -> showCategories(
                viewState.parents,
                CategoryType.ParentCategories
            )
            is ParentVM.ViewState.Error -> showError(viewState.error)
        }
    }

    /**
     * Resources without data are ignored. Otherwise the pair's string and id go to the activity's
     * subcategory screen.
     */
    private fun handleParentSelected(resource: Resource<Pair<String, Long>>) {
        with(resource) {
            data?.let {
                getCategoryActivity()?.openSubcategoryScreen(it.first, it.second)
            }
        }
    }

    /**
     * Uses the plain activity, so it closes whatever activity hosts the fragment.
     */
    private fun handleFinishEvent(resource: Resource<Unit>) {
        with(resource) {
            data?.let {
                activity?.finish()
            }
        }
    }

    /**
     * Any code other than RESULT_OK, such as a cancel, leaves this screen open.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            parentVM.showBookingListing()
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    /**
     * Every emission launches the screen, because the resource itself is never inspected.
     */
    private fun openSelectionScreen(resource: Resource<Any>) {
        context?.let {
            activityLauncher?.launch(mediator.dateFilterNavigator.createDefaultIntent(it))
        }
    }

    /**
     * The fixed categories title and a close icon mark this as the first screen of the flow.
     */
    private fun setupToolbar() {
        getCategoryActivity()?.apply {
            toolbar?.apply {
                setTitle(string.categories)
                setNavigationIcon(drawable.filter_ic_close)
            }
        }
    }

}
