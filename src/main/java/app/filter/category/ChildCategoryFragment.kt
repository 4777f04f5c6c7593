/*
 * Shows the child categories under one parent and lets the user pick one, with a CategoryVM
 * holding the logic. newInstance packs the parent id, title, source, close flag and filter type
 * into the arguments bundle, and the properties below read them back with defaults. onSetupViews
 * injects the factory and mediator. onViewCreated then builds the view model, subscribes to its
 * four streams and calls setUp. Taps from the base class are forwarded to the view model, and the
 * events it sends back decide whether the host activity closes, opens a web page or returns
 * RESULT_OK.
 */
package app.filter.category

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.analytics9.getAnalyticsData
import app.di4.fragmentDependencies
import logging.ErrorLogger
import app.mediator.FeatureProvider
import app.navigation.FilterConfig.FilterType
import by.zalrezo.core.android.arch.Resource
import filter.di.DaggerFilterComponent
import filter.di.FilterDependencies as FilterFeatureDependencies
import by.zalrezo.filter.filter.getFilterTypeFromBundle
import by.zalrezo.filter.filter.putFilterTypeToBundle
import by.zalrezo.filter.ui.category.CategoryVM
import by.zalrezo.filter.ui.category.data.CategoryEntity
import by.zalrezo.re.ui.R.drawable
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R.string
import javax.inject.Inject

class ChildCategoryFragment : BaseCategoryFragment() {

    companion object Factory {
        private const val KEY_PARENT_ID = "KEY_PARENT_ID"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_APPLY_FILTER_ON_CLOSE = "KEY_APPLY_FILTER_ON_CLOSE"
        private const val KEY_SOURCE = "KEY_SOURCE"

        /**
         * All inputs go into the arguments bundle rather than the constructor, so the system can
         * recreate the fragment with the same data.
         */
        fun newInstance(
            filterType: FilterType, title: String, parentId: Long,
            source: String,
            applyFilterOnClose: Boolean
        ): ChildCategoryFragment {
            val args = Bundle()
            args.putLong(KEY_PARENT_ID, parentId)
            args.putString(KEY_TITLE, title)
            args.putString(KEY_SOURCE, source)
            args.putBoolean(KEY_APPLY_FILTER_ON_CLOSE, applyFilterOnClose)

            args.putFilterTypeToBundle(filterType)

            val fragment = ChildCategoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set by DaggerFilterComponent in onSetupViews, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: FeatureProvider

    /**
     * Assigned in setupViewModel, and retry and the tap handlers assume it is already set.
     */
    private lateinit var categoryVM: CategoryVM

    /**
     * Read once on first access, and missing arguments give an empty string.
     */
    private val source: String by lazy {
        arguments?.getString(KEY_SOURCE) ?: ""
    }
    private val applyFilterOnClose: Boolean by lazy {
        arguments?.getBoolean(KEY_APPLY_FILTER_ON_CLOSE) ?: false
    }
    /**
     * Unlike the other lazies, the nullable arguments go straight to the extension, so it decides
     * what a missing bundle yields.
     */
    private val filterType: FilterType by lazy {
        arguments.getFilterTypeFromBundle()
    }
    /**
     * Not cached, so it is re-read from the arguments on each access. It is -1 when there are no
     * arguments, but getLong returns 0 for a key missing from a present bundle.
     */
    val parentId: Long
        get() = arguments?.getLong(KEY_PARENT_ID) ?: -1L
    val title: String
        get() = arguments?.getString(KEY_TITLE) ?: ""

    private val travelUrl =
        "https://travel.example/?utm_source=app&utm_medium=app_android&utm_campaign=booking&utm_content=product-menu-subcategory-button_2025_booking_summer_travel&utm_term=2025_05_22_travel"


    /**
     * Re-initialises with the same parent, source and flag, without the filter type and analytics
     * data that setUp receives.
     */
    override fun retry() {
        categoryVM.setUpFromCurrent(parentId, source, applyFilterOnClose)
    }

    override fun onCategorySelected(category: CategoryEntity) {
        categoryVM.chooseCategory(category)
    }

    override fun onPageTypeBannerClick() {
        categoryVM.resetFilter()
    }

    /**
     * The view model is told first, then a listing screen is started. Any exception from building
     * or starting the intent is logged instead of crashing.
     */
    override fun onBookingPromoClick() {
        val searchUrl =
            resources.getString(string.banner_re_promo_categories_url)
        categoryVM.openPromoLink(searchUrl)
        // Skipped when the fragment is detached, even though the view model was already notified.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so viewLifecycleOwner is available to the observers.
        setupViewModel()
        setupToolbar()
    }

    override fun onSetupViews() {
        super.onSetupViews()

        // The cast fails if the dependency map has no entry for this key or holds another type.
        DaggerFilterComponent.factory()
            .create(fragmentDependencies()[FilterFeatureDependencies::class.java] as FilterFeatureDependencies)
            .inject(this)
    }

    private fun setupViewModel() {
        // Scoped to this fragment, so the same CategoryVM outlives configuration changes.
        // Observers bound to viewLifecycleOwner are dropped when the view is destroyed, so
        // re-creating the view adds no duplicates.
        categoryVM = ViewModelProvider(this, viewModelProvider)[CategoryVM::class.java].apply {
            state.observe(viewLifecycleOwner) { viewState ->
                handleState(viewState)
            }

            closeEvents.observe(viewLifecycleOwner) { event ->
                handleFinishEvent(event)
            }

            errorEvents.observe(viewLifecycleOwner) { event ->
                openTravelAndFinish(event)
            }

            bookingEvents.observe(viewLifecycleOwner) { event ->
                finishWithResult(event)
            }

            // Called only after all four observers are attached.
            setUp(filterType, parentId, source, applyFilterOnClose, getAnalyticsData())
        }
    }

    private fun handleState(viewState: CategoryVM.UiState) {
        when (viewState) {
            is CategoryVM.UiState.Idle -> showProgress()
            is CategoryVM.UiState.Data -> showCategories(
                viewState.parents,
                CategoryType.ChildCategories
            )
            is CategoryVM.UiState.Error -> showError(viewState.error)
        }
    }

    /**
     * Only a resource carrying data closes the activity, and one with null data is ignored.
     */
    private fun handleFinishEvent(resource: Resource<Unit>) {
        with(resource) {
            data?.let { getCategoryActivity()?.finish() }
        }
    }

    /**
     * Opens the travel page without a toolbar flag, then closes the category activity. Nothing
     * happens if the fragment is detached.
     */
    private fun openTravelAndFinish(event: Resource<Unit>) {
        event.data?.let {
            context?.let {
                it.startActivity(WebViewActivity.createIntent(it, travelUrl, false))
                getCategoryActivity()?.finish()
            }
        }
    }

    /**
     * Only hands the URL to the view model. This fragment opens the page in openTravelAndFinish
     * when errorEvents sends data.
     */
    override fun onTravelingPromoClick() {
        categoryVM.onTravelingBannerClick(travelUrl)
    }

    /**
     * Reports that the banner was shown, passing the same promo URL resource that the click
     * handler uses.
     */
    override fun onBookingPromoShown() {
        val searchUrl =
            resources.getString(string.banner_re_promo_categories_url)
        categoryVM.openPromoBanner(searchUrl)
    }

    override fun onTravelingPromoShown() {
        categoryVM.openTravelPromo()
    }

    /**
     * RESULT_OK tells the caller that a selection completed. The context check makes a detached
     * fragment do nothing.
     */
    private fun finishWithResult(resource: Resource<Any>) {
        with(resource) {
            data?.let {
                context?.run {
                    getCategoryActivity()?.run {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Takes the title from the arguments and shows a back icon, while the parent screen shows a
     * close icon.
     */
    private fun setupToolbar() {
        getCategoryActivity()?.apply {
            toolbar?.apply {
                title = this@ChildCategoryFragment.title
                setNavigationIcon(drawable.ic_back)
            }
        }
    }

}
