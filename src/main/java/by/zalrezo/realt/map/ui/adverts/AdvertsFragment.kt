/*
 * Shows a list of adverts given by id and switches a ViewAnimator among loading, error and list
 * children as AdvertsVM publishes states. create stores the ids, search uid, object url and zoom
 * in the arguments. onViewCreated wires the retry listener, the list controller and the observers,
 * then passes those arguments to viewModel.setUp and attaches Paginator to the list.
 * AdvertsController reports clicks through AdvertsListener: favorite and booking clicks go to the
 * view model, and an advert click opens the mediator's advert screen.
 */
package by.zalrezo.realt.map.ui.adverts

import advertmodel.AdvertData
import analytics.AnalyticsAdvert
import analytics.putAnalyticsData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.core.android.utils.Paginator
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.realt.map.R
import by.zalrezo.realt.map.ui.IxteRiaVM
import by.zalrezo.realt.map.ui.adverts.adapter.AdvertsController
import javax.inject.Inject
import dependencies.DependencyLocator
import by.zalrezo.re.mediator.Mediator
import realtmapdi.IxteRiaComponents
import realtmapdi.IxteRiaFeatureDependencies
import by.zalrezo.re.ui.widget.snackbar.Snackbar as SnackbarFactory
import tracking.RealtMapTracker

class AdvertsFragment : BaseFragment(), AdvertsController.AdvertsListener {

    //region Dependencies
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var tracker: RealtMapTracker

    @Inject
    lateinit var mediator: Mediator
    //endregion

    //region Views
    private val animator: ViewAnimator by bindView(R.id.c)
    private val error: ErrorView by bindView(by.zalrezo.re.ui.R.id.s)
    private val adverts: RecyclerView by bindView(R.id.a)
    //endregion

    private val advertsIds: List<Long> by lazy {
        // The arguments are read on first access, which happens during setUpViewModel. An empty id
        // list stays an empty list; only a missing array throws.
        arguments?.getLongArray(KEY_ADVERT_IDS)?.toList()
            ?: throw IllegalStateException("AdvertsFragment should be start with advertIds")
    }

    private val searchUid: String by lazy {
        arguments?.getString(KEY_SEARCH_UID)
            ?: throw IllegalStateException("AdvertsFragment must be started with searchUid")
    }

    private val objectUrl: String by lazy {
        arguments?.getString(KEY_OBJECT_URL)
            ?: throw IllegalStateException("AdvertsFragment must be started with objectUrl")
    }

    private val zoom: Int by lazy {
        // getInt returns 0 for an absent key, so this throws only when arguments itself is null.
        arguments?.getInt(KEY_MAP_ZOOM)
            ?: throw IllegalStateException("AdvertsFragment must be started with zoom")
    }

    private lateinit var advertsController: AdvertsController
    private lateinit var viewModel: AdvertsVM

    override fun onInject() {
        // Fills the @Inject fields from a component built over the feature dependencies located
        // for this fragment. viewModelFactory must be set before onViewCreated uses it.
        super.onInject()
        IxteRiaComponents.builder()
            .dependencies(DependencyLocator.locate(this)[IxteRiaFeatureDependencies::class.java] as IxteRiaFeatureDependencies)
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.d, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resolves the shared IxteRiaVM in this fragment's scope before the adverts view model is
        // created; the result is not kept.
        ViewModelProvider(this, viewModelFactory).get<IxteRiaVM>()
        // Order matters here. The state observer calls advertsController, so the controller is
        // created first. Paginator needs viewModel, so it is attached last. The retry lambda reads
        // viewModel only when it is clicked.
        setUpViews()
        setUpRecyclerView()
        setUpViewModel()
        setUpPaginator()
    }

    //region Initialization
    private fun setUpPaginator() {
        Paginator.attach(adverts, viewModel)
    }

    private fun setUpRecyclerView() {
        advertsController = AdvertsController(this)
        adverts.run {
            layoutManager = LinearLayoutManager(this@AdvertsFragment.context)
            adapter = advertsController.adapter
        }
    }

    // Switches the animator to the child with the given view id, if it isn't shown already
    private fun setUpState(state: AdvertsVM.ViewState) = when (state) {
        is AdvertsVM.ViewState.Loading -> {
            // indexOfFirst gives -1 when no child has the id. displayedChild is then never -1, so
            // the require below fails with IllegalArgumentException instead of selecting nothing.
            val loadingIndex = animator.children.indexOfFirst { it.id == by.zalrezo.re.ui.R.id.O }
            if (animator.displayedChild != loadingIndex) {
                require(loadingIndex >= 0) { "View with ID ${by.zalrezo.re.ui.R.id.O} not found." }
                animator.displayedChild = loadingIndex
            }
        }
        is AdvertsVM.ViewState.Failed -> {
            val errorIndex = animator.children.indexOfFirst { it.id == by.zalrezo.re.ui.R.id.s }
            if (animator.displayedChild != errorIndex) {
                require(errorIndex >= 0) { "View with ID ${by.zalrezo.re.ui.R.id.s} not found." }
                animator.displayedChild = errorIndex
            }
            // The error content is refreshed on every Failed state, even when the error child is
            // already displayed.
            error.setupError(state.error)
        }
        is AdvertsVM.ViewState.Loaded -> {
            // For example, if the animator's children had the ids O, s and a in that order, a
            // Loaded state would select index 2 and then hand its adverts to the controller.
            val advertsIndex = animator.children.indexOfFirst { it.id == R.id.a }
            if (animator.displayedChild != advertsIndex) {
                require(advertsIndex >= 0) { "View with ID ${R.id.a} not found." }
                animator.displayedChild = advertsIndex
            }
            advertsController.setAdverts(state.adverts)
        }
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get()
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // setUpState does not run against a view that is gone.
        viewModel.state.observe(viewLifecycleOwner) {
            setUpState(it)
        }
        viewModel.snackBarError.observe(viewLifecycleOwner) {
            // A null from getContentIfNotHandled skips the snackbar; otherwise the string resource
            // it holds is resolved and shown.
            it.getContentIfNotHandled()?.let { messageRes ->
                SnackbarFactory.make(view, getString(messageRes))?.show()
            }
        }
        // This runs on every view creation with the same arguments. The lazy reads above throw
        // here if the fragment was not built through create.
        viewModel.setUp(advertsIds, searchUid, objectUrl, zoom)
    }

    private fun setUpViews() {
        error.setOnRetryListener { viewModel.onRetry() }
    }
    //endregion

    //region Callbacks
    override fun onFavoriteClick(advert: AdvertData) = viewModel.onFavoriteClick(advert)

    override fun onBookingClick(analyticsAdvert: AnalyticsAdvert) = viewModel.onBookingClick(analyticsAdvert)

    override fun onAdvertClick(analyticsAdvert: AnalyticsAdvert) {
        // Without an attached context the click does nothing and is not tracked.
        context?.let { context ->
            context.startActivity(
                mediator.navigation.createAdvertIntent(context, analyticsAdvert.advertId)
                    .putAnalyticsData { put("SEARCH_UID", searchUid) }
            )
            // The click is tracked only after the advert screen intent, tagged with this search's
            // uid, has been started.
            tracker.trackAdvertClick()
        }
    }

    override fun onGoToBasketClick(advert: AdvertData) = Unit
    //endregion

    companion object {

        private const val KEY_ADVERT_IDS = "KEY_ADVERT_IDS"

        private const val KEY_SEARCH_UID = "KEY_SEARCH_UID"

        private const val KEY_OBJECT_URL = "KEY_OBJECT_URL"

        private const val KEY_MAP_ZOOM = "KEY_MAP_ZOOM"

        /**
         * The id list is stored as a LongArray and turned back into a List by advertsIds. For
         * example, listOf(5L, 9L) becomes longArrayOf(5, 9) and reads back as [5, 9].
         */
        fun create(advertIds: List<Long>, searchUid: String, objectUrl: String, zoom: Int): AdvertsFragment {
            return AdvertsFragment().apply {
                arguments = bundleOf(
                    KEY_ADVERT_IDS to advertIds.toLongArray(),
                    KEY_SEARCH_UID to searchUid,
                    KEY_OBJECT_URL to objectUrl,
                    KEY_MAP_ZOOM to zoom
                )
            }
        }
    }
}
