/*
 * Shows the list of previously viewed adverts. A ViewAnimator switches between placeholder, list,
 * error and progress children according to the view model's state. setupViewModel reads the
 * injected lateinit fields, so the injection in onSetupViews must have run before onViewCreated.
 * State LiveData drives renderState, while a separate event stream finishes the host activity.
 * Advert clicks are tracked and then open the advert screen tagged with the previously-viewed
 * origin.
 */
package by.zalrezo.adverts.history.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import analytics.putAnalyticsData
import app.di4.fragmentDependencies
import app.history.AdvertsHistoryDependencies
import cookies.DaggerAdvertsHistoryComponent
import app.fragment.ViewBindingFragment
import app.mediator.FeatureProvider
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.adverts.history.R
import by.zalrezo.adverts.history.ui.adapter.AdvertsHistoryController
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderBlock
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.mediator.api.AdvertViewFeatureApi
import by.zalrezo.re.ui.widget.error.ErrorView
import tracking.AdvertClickEvent
import logging.ErrorLogger

class AdvertsHistoryFragment : ViewBindingFragment(), AdvertsHistoryController.AdvertListener {

    private val animator by bindView<ViewAnimator>(R.id.animator)
    private val recycler by bindView<RecyclerView>(R.id.recycler)
    private val errorView by bindView<ErrorView>(by.zalrezo.re.ui.R.id.error)
    val login by bindView<View>(R.id.login)
    val loginSubtitle by bindView<View>(R.id.loginSubtitle)

    private lateinit var viewModel: AdvertsHistoryVM

    lateinit var viewModelProvider: ViewModelProvider.Factory
    lateinit var tracker: AnalyticsTracker
    lateinit var mediator: FeatureProvider
    /**
     * Created with the fragment as its listener. setupRecycler attaches its adapter, and
     * renderState feeds it data in the Data state.
     */
    private val controller = AdvertsHistoryController(this)

    companion object {
        fun newInstance() = AdvertsHistoryFragment()
    }

    override fun onAdvertDetailsOpened(analyticsAdvert: AnalyticsAdvert) {
        // The click is tracked even when the fragment has no context, in which case no screen
        // opens.
        tracker.track(AdvertClickEvent(analyticsAdvert))

        context?.let {
            startActivity(mediator.advertViewFeatureApi.createAdvertIntent(it, analyticsAdvert.id).putAnalyticsData {
                // Marks the opened advert screen as reached from the previously-viewed block.
                put("ORIGIN", RudderBlock.PREVIOUSLY_VIEWED.label)
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.adshistory_fragment, container, false)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The home (up) button acts like the back button and consumes the event.
            activity?.onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler and retry listener are set up before setupViewModel starts observing, so
        // the first rendered state finds them ready.
        setupRecycler()
        setupErrorRetry()
        setupViewModel()
    }

    override fun onSetupViews() {
        super.onSetupViews()
        // Builds the component from the dependencies registered under AdvertsHistoryDependencies
        // and injects this fragment. The cast throws if that entry is missing or has another type.
        DaggerAdvertsHistoryComponent.factory()
            .create(fragmentDependencies()[AdvertsHistoryDependencies::class.java] as AdvertsHistoryDependencies)
            .inject(this)
    }

    private fun setupRecycler() {
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = controller.adapter
    }

    private fun setupErrorRetry() {
        errorView.setOnRetryListener(::onRetryClick)
    }

    private fun setupViewModel() {
        // The view model is scoped to the fragment, so it outlives the view, but init still runs
        // on every view creation.
        viewModel = ViewModelProvider(this, viewModelProvider)[AdvertsHistoryVM::class.java]

        // Both observers are bound to the view lifecycle, so they detach when the view is
        // destroyed.
        viewModel.getState().observe(viewLifecycleOwner, ::observeState)
        viewModel.getEvents().observe(viewLifecycleOwner, ::observeCloseEvent)

        login.setOnClickListener(::onLoginClick)

        viewModel.init()
    }

    private fun observeState(state: AdvertsHistoryVM.ViewState) {
        renderState(state)
    }

    private fun observeCloseEvent(event: Resource<Unit>) {
        // Events whose data is null are ignored; any non-null data closes the activity.
        if (event.data != null) activity?.finish()
    }

    private fun onLoginClick(view: View) {
        context?.let {
            it.startActivity(mediator.activationNavigator.createLoginIntent(it))
        }
    }

    private fun onRetryClick(view: View) {
        // Retry repeats the same init call used at startup.
        viewModel.init()
    }

    fun renderState(state: AdvertsHistoryVM.ViewState) {
        when (state) {
            is AdvertsHistoryVM.ViewState.Placeholder -> {
                // The login button and its subtitle appear only when the placeholder reports that
                // authorization is needed.
                login.visibility = if (state.isNeedAuthorization) View.VISIBLE else View.GONE
                loginSubtitle.visibility = if (state.isNeedAuthorization) View.VISIBLE else View.GONE

                animator.setDisplayedChildId(R.id.placeholder)
            }
            is AdvertsHistoryVM.ViewState.Data -> {
                animator.setDisplayedChildId(R.id.recycler)
                controller.setData(state.adverts)
            }
            is AdvertsHistoryVM.ViewState.Error -> {
                animator.setDisplayedChildId(by.zalrezo.re.ui.R.id.error)
                // When the error is null, the error child is shown unconfigured and nothing is
                // logged.
                errorView.setupError(state.error ?: return)

                ErrorLogger.logError(state.error)
            }
            is AdvertsHistoryVM.ViewState.Empty -> {
                // The Empty state shows the progress child.
                animator.setDisplayedChildId(by.zalrezo.re.ui.R.id.progress)
            }
        }
    }

    // Shows the child with the given view id; throws when the animator has no such child.
    private fun ViewAnimator.setDisplayedChildId(id: Int) {
        // The index is -1 when no child has the id.
        val index = children.indexOfFirst { it.id == id }
        // Returns early when that child is already displayed, leaving the animator untouched. For
        // example, if the recycler is child 1 and already shown, repeated Data states only refresh
        // the list.
        if (displayedChild == index) return
        require(index >= 0) { "View with ID $id not found." }
        displayedChild = index
    }


    /**
     * Analytics actions from the list are deliberately ignored here.
     */
    override fun onAnalyticsAction(analyticsAdvert: AnalyticsAdvert) = Unit

    override fun onAdvertFavorite(advert: ListingAdvert) {
        // This and the next two overrides only delegate to the listener's default behaviour.
        super.onAdvertFavorite(advert)
    }

    override fun onAdvertShare(advert: ListingAdvert) {
        super.onAdvertShare(advert)
    }

    override fun onBookingPriceClick(
        analyticsAdvert: AnalyticsAdvert,
        designAdvert: ListingAdvert,
        formatBookingPrice: AdvertViewFeatureApi.BookingPrice
    ) {
        super.onBookingPriceClick(analyticsAdvert, designAdvert, formatBookingPrice)
    }
}
