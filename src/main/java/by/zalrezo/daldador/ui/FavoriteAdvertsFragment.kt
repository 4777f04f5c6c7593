package by.zalrezo.daldador.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import app.fragment.ViewBindingFragment
import app.mediator.FeatureProvider
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.basket.BasketRepository
import by.zalrezo.core.android.utils.Paginator
import by.zalrezo.daldador.ui.adapter.AdvertsController
import by.zalrezo.daldador.ui.sorting.FavoritesSortingBottomSheetFragment
import by.zalrezo.feature.daldador.R
import by.zalrezo.re.ui.widget.error.ErrorView
import daldador.di.DaggerFavoriteAdvertsComponent
import daldador.di.FavoriteAdvertsDependencies
import dependencies.findDependencies
import uuid.UuidCache
import by.zalrezo.re.ui.R as UiR

/**
 * The saved adverts page of the favorites: the adverts of the selected category in two columns
 * under the categories header, a login or search placeholder, and the error view.
 */
class FavoriteAdvertsFragment : ViewBindingFragment(), AdvertsController.Listener {

    lateinit var featureProvider: FeatureProvider
    lateinit var uuidCache: UuidCache
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var basketRepository: BasketRepository
    lateinit var analyticsTracker: AnalyticsTracker

    private lateinit var viewModel: FavoriteAdvertsVM

    private val controller = AdvertsController(this)

    private val animator by bindView<ViewAnimator>(R.id.animator)
    private val adverts by bindView<RecyclerView>(R.id.adverts)
    private val error by bindView<ErrorView>(UiR.id.error)
    private val login by bindView<View>(R.id.login)
    private val loginSubtitle by bindView<View>(R.id.loginSubtitle)
    private val findOnZalrezo by bindView<View>(R.id.findOnZalrezo)

    override fun onSetupViews() {
        super.onSetupViews()
        DaggerFavoriteAdvertsComponent.factory()
            .create(findDependencies()[FavoriteAdvertsDependencies::class.java] as FavoriteAdvertsDependencies)
            .injectFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fa_fragment_favorites, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        login.setOnClickListener { startLogin() }
        findOnZalrezo.setOnClickListener { startFindOnZalrezo() }
        error.setOnRetryListener { viewModel.reload() }
        // The sorting sheet is shown with childFragmentManager, so its result arrives there.
        childFragmentManager.setFragmentResultListener("REQUEST_KEY", viewLifecycleOwner) { _, result ->
            result.getString("SORTING_QUERY")?.let { viewModel.onSortingSelected(it) }
        }
        setupViewModel(savedInstanceState)
    }

    private fun setupRecycler() {
        // Two columns; the controller's span lookup gives the compose rows the full width.
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = controller.spanSizeLookup
        adverts.layoutManager = layoutManager
        adverts.adapter = controller.adapter
    }

    private fun setupViewModel(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this, viewModelFactory)[FavoriteAdvertsVM::class.java]

        viewModel.screenState.observe(viewLifecycleOwner, ::renderState)
        viewModel.progressVisible.observe(viewLifecycleOwner) { controller.showFooterProgress(it) }
        viewModel.errorToastVisible.observe(viewLifecycleOwner) { controller.showFooterError(it) }

        // After recreation the view model keeps its state and replays it, so only a fresh start
        // loads.
        if (savedInstanceState == null) {
            viewModel.reload()
        }

        Paginator.attach(adverts, viewModel)
    }

    private fun renderState(state: FavoriteAdvertsVM.ScreenState) {
        when (state) {
            is FavoriteAdvertsVM.ScreenState.Data -> {
                animator.showChild(R.id.adverts)
                controller.setData(state.listingAdverts, state.daldaDorCounter, state.hideInactiveAds)
            }
            is FavoriteAdvertsVM.ScreenState.Error -> {
                animator.showChild(UiR.id.error)
                error.setupError(state.error)
            }
            is FavoriteAdvertsVM.ScreenState.Placeholder -> showPlaceholder(state.needAuthorization)
            // Empty is set while the first page of an empty list loads.
            FavoriteAdvertsVM.ScreenState.Empty -> animator.showChild(UiR.id.progress)
        }
    }

    private fun showPlaceholder(needAuthorization: Boolean) {
        animator.showChild(R.id.placeholderSavedSearches)

        // The login button and its subtitle show only when authorization is needed, the search
        // link only otherwise.
        login.isVisible = needAuthorization
        loginSubtitle.isVisible = needAuthorization
        findOnZalrezo.isGone = needAuthorization
    }

    private fun startLogin() {
        context?.let { it.startActivity(featureProvider.activationNavigator.createLoginIntent(it)) }
    }

    private fun startFindOnZalrezo() {
        viewModel.trackSearchClick()
        openMainScreen()
    }

    private fun openMainScreen() {
        context?.let { it.startActivity(featureProvider.mediatorApi.mainScreen(it)) }
    }

    override fun onInactiveAdsToggled(checked: Boolean, inactiveAdsCount: Int) {
        viewModel.setHideInactive(checked)
    }

    override fun onEmptyListAction() = openMainScreen()

    override fun onCategorySelected(categoryId: String) {
        viewModel.onCategorySelected(categoryId)
    }

    override fun onSortingClick() {
        FavoritesSortingBottomSheetFragment.newInstance(viewModel.getSorting())
            .show(childFragmentManager, null)
    }

    override fun onFooterRetry() {
        viewModel.loadAdverts()
    }

    override fun onRetry() {
        viewModel.loadAdverts()
    }

    /**
     * The adverts are bound with automatic opening off, so the click opens the advert here.
     */
    override fun onAdvertClick(analyticsAdvert: ListingAdvert) {
        context?.let {
            it.startActivity(featureProvider.advertViewFeatureApi.createAdvertIntent(it, analyticsAdvert.advertId))
        }
    }

    override fun onAnalyticsAction(analyticsAdvert: AnalyticsAdvert) = Unit

    // Switches the animator to the child with the given id; fails if there is no such child.
    private fun ViewAnimator.showChild(id: Int) {
        val index = children.indexOfFirst { it.id == id }
        if (displayedChild != index) {
            require(index >= 0) { "View with ID $id not found." }
            displayedChild = index
        }
    }

    companion object {
        fun newInstance() = FavoriteAdvertsFragment()
    }
}
