/*
 * Runs the search map screen. onInject builds the map component and binds this fragment into it.
 * onCreate registers permissions and, on a first start only, initializes the view model.
 * onViewCreated builds a YandexMapController over the MapView and wires the buttons, the drawing
 * overlay, the adverts sheet and the observers. Settled camera moves go to the view model, which
 * answers with points, counters, a polygon, the user's location, camera targets and adverts to
 * show; the fragment passes these on to the controller or to Compose state. The controller lives
 * only as long as the view: the lifecycle callbacks start, resume, suspend and stop it, and
 * onDestroyView drops it.
 */
package by.zalrezo.map.ui

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.di.source.BraviMex
import app.di4.fragmentDependencies
import app.geo2.toBoundingBox
import app.maps.MapNavigator
import app.mediator.FeatureProvider
import app.permissions.core.PermissionManager
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.analytics.rudder.events.entity.RudderMap
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.map.R
import by.zalrezo.map.ui.compose.DrawButton
import by.zalrezo.map.ui.compose.DrawButtonMode
import by.zalrezo.map.ui.compose.MapAdvertsBottomSheet
import by.zalrezo.map.ui.compose.MapBottomSheetController
import by.zalrezo.map.ui.compose.MyLocationButton
import by.zalrezo.realt.map.ui.widget.MapDrawingOverlay
import com.yandex.mapkit.Animation
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.mapview.MapView
import kotlin.math.roundToInt
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import map.MapComponents
import map.MapFeatureDependencies
import javax.inject.Inject
import ui.snackbar.SnackbarHelper

/**
 * The map of the general search: adverts of the current filter as markers, a drawn area that
 * narrows the search, the user's location and a sheet with the adverts of a tapped marker.
 */
class MapFragment : BaseFragment(), MapNavigator.Screen {

    /**
     * Used for this fragment's MapVM and also handed to the adverts sheet through a lambda.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Gives the filter screen's intent for the menu and is also passed to the adverts sheet.
     */
    @Inject
    internal lateinit var mediator: FeatureProvider

    /**
     * Registered in onCreate and later used to check and request the fine location permission.
     */
    @Inject
    internal lateinit var permissions: PermissionManager

    /**
     * Set to true in onCreate and to false when the user switches to the listing.
     */
    @Inject
    internal lateinit var prefs: AppPreferences

    /**
     * Records opening the filters and switching to the listing.
     */
    @Inject
    internal lateinit var tracker: BraviMex

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val toolbarProgress: View by bindView(R.id.toolbarProgress)
    private val mapView: MapView by bindView(R.id.mapView)
    private val counter: TextView by bindView(R.id.counter)
    private val counterContainer: View by bindView(R.id.counterContainer)
    private val drawButton: ComposeView by bindView(R.id.drawButton)
    private val myLocationButton: ComposeView by bindView(R.id.myLocationButton)
    private val resetRegion: Button by bindView(R.id.resetRegion)
    private val listingBottomButton: Button by bindView(R.id.listingBottomButton)
    private val advertsBottomSheet: ComposeView by bindView(R.id.advertsBottomSheet)
    private val mapDrawingOverlay: MapDrawingOverlay by bindView(R.id.mapDrawingOverlay)

    /**
     * Created on first use with the injected factory, so injection has to have run first;
     * ViewModelProvider returns the same MapVM for this fragment across configuration changes.
     */
    private val viewModel: MapVM by lazy {
        ViewModelProvider(this, viewModelFactory)[MapVM::class.java]
    }

    /**
     * Null outside the view's lifetime; every caller uses ?. so calls made then do nothing.
     */
    private var mapController: YandexMapController? = null
    /**
     * Kept across views and shared with the sheet composable; the back callback hides the sheet
     * through it.
     */
    private val bottomSheetController = MapBottomSheetController()
    /**
     * Compose state read by the sheet: a value shows the sheet for those adverts, and null removes
     * it.
     */
    private val shownAdverts = mutableStateOf<MapVM.ShowAdvertsData?>(null)
    /**
     * Set by the host through setOnRetryClick; while it is null, error snackbars show no button.
     */
    private var onRetryClick: (() -> Unit)? = null

    /** While the adverts sheet is shown, back hides the sheet instead of leaving the map. */
    private val hideSheetOnBack = object : OnBackPressedCallback(false) {
        // Runs only while enabled, which is from the moment adverts arrive until
        // onAdvertsDismissed; otherwise back goes on to the activity.
        override fun handleOnBackPressed() {
            bottomSheetController.hide()
        }
    }

    override fun onInject() {
        MapComponents.newFactory()
            .create(fragmentDependencies()[MapFeatureDependencies::class.java] as MapFeatureDependencies)
            .bindMapFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The permission launcher must be registered before the fragment is started.
        permissions.register(this)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called.
        setHasOptionsMenu(true)
        prefs.setUserChosenMap(true)
        // The view model outlives a configuration change and is already subscribed then.
        if (savedInstanceState == null) {
            viewModel.initialize()
        }
        // Passing the fragment as owner ties the callback to its lifecycle, so it is removed when
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, hideSheetOnBack)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.map_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(toolbar, true)

        // The controller gets the view's lifecycle, not the fragment's, because the MapView is
        // created anew with each view.
        val controller = YandexMapController(mapView, geoListener, viewLifecycleOwner.lifecycle)
        mapController = controller
        // The map is set up before the observers below start feeding the controller.
        controller.setupMap()

        setUpControls()
        setUpDrawing()
        setUpAdvertsSheet()
        observeCamera(controller)
        observeViewModel(controller)
    }

    private fun setUpControls() {
        listingBottomButton.setOnClickListener { switchToListing() }
        resetRegion.setOnClickListener { viewModel.resetRegion() }
        // The composition is disposed together with the view, so it does not outlive a view torn
        // down while the fragment stays on the back stack.
        drawButton.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        drawButton.setContent {
            ZalrezoTheme {
                // NONE shows the draw action; any other mode, DRAW included, shows the delete
                // action.
                val mode by viewModel.getDrawMode().collectAsStateWithLifecycle()
                DrawButton(
                    mode = if (mode == MapVM.DrawMode.NONE) DrawButtonMode.DRAW else DrawButtonMode.DELETE,
                    onDrawClick = ::onDrawClick,
                    onDeleteClick = { viewModel.setDrawMode(MapVM.DrawMode.NONE) },
                )
            }
        }
        myLocationButton.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        myLocationButton.setContent {
            ZalrezoTheme {
                MyLocationButton(onClick = ::onMyLocationClick)
            }
        }
    }

    private fun setUpDrawing() {
        mapDrawingOverlay.listener = object : MapDrawingOverlay.PointsListener {
            override fun onPoints(points: List<MapDrawingOverlay.OverlayPoint>) {
                // Each overlay point is paired with its world coordinate for the camera at the
                // moment drawing ends, and the converter itself is passed along as well.
                val mapWindow = mapView.mapWindow
                viewModel.onPolygonDrawn(
                    points.map { point ->
                        val screenPoint = ScreenPoint(point.x, point.y)
                        screenPoint to mapWindow.screenToWorld(screenPoint)
                    },
                    mapWindow::screenToWorld
                )
            }
        }
    }

    private fun setUpAdvertsSheet() {
        advertsBottomSheet.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        advertsBottomSheet.setContent {
            ZalrezoTheme {
                // Reading the state here makes the content recompose whenever shownAdverts
                // changes; with null nothing is drawn.
                val data = shownAdverts.value
                if (data != null) {
                    MapAdvertsBottomSheet(
                        advertIds = data.advertIds,
                        searchUid = data.searchUid,
                        rudderMap = data.rudderMap,
                        viewModelFactoryFunc = { viewModelFactory },
                        mediatorFunc = { mediator },
                        mapBottomSheetController = bottomSheetController,
                        onDismiss = ::onAdvertsDismissed,
                    )
                }
            }
        }
    }

    /**
     * debounce is a preview API of kotlinx.coroutines, hence the opt-in. With CAMERA_SETTLE_MS at
     * 300, a pan that emits an event every 16 ms for one second lets one event through, 300 ms
     * after the last frame.
     */
    @OptIn(FlowPreview::class)
    private fun observeCamera(controller: YandexMapController) {
        // The camera reports every frame of a move; points are requested once it settles.
        controller.cameraEvents
            .debounce(CAMERA_SETTLE_MS)
            .onEach { event ->
                viewModel.setZoom(controller.currentZoom.roundToInt())
                // Only moves made by the user's gestures save the filter; camera moves the app
                // makes itself, such as moving to a geo box, do not.
                if (event.updateSource == CameraUpdateReason.GESTURES) {
                    viewModel.saveTitleBookingFilter()
                }
                // Points are requested for the geo box of the last event in a burst, because
                // debounce drops the earlier ones.
                viewModel.updatePoints(event.filterGeoBox)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeViewModel(controller: YandexMapController) {
        // Every observer below uses the view's lifecycle owner, so they stop with the view and are
        // not added twice when the view is recreated.
        val owner = viewLifecycleOwner
        viewModel.getPoints().observe(owner) { points ->
            controller.setGeoData(points.geoAdverts.map { YandexMapController.GeoItem.AdvertItem(it) })
        }
        // The counter stays hidden until the first value arrives. total chooses both the plural
        // form and the number shown, so 1 takes the singular form and 5 the plural.
        viewModel.getCounter().observe(owner) { value ->
            counterContainer.isVisible = true
            counter.text = resources.getQuantityString(R.plurals.map_counter_adverts, value.total, value.total)
            resetRegion.isVisible = value.showResetRegion
        }
        // The camera move is handed to the controller as a pending action instead of running at
        // once; onAdvertsChanged asks the controller to run it.
        viewModel.getZoomGeoBox().observe(owner) { geoBox ->
            controller.setPendingAction {
                val position = mapView.mapWindow.map.cameraPosition(Geometry.fromBoundingBox(geoBox.toBoundingBox()))
                controller.moveCamera(position, Animation(Animation.Type.SMOOTH, 1f))
            }
        }
        // The back callback is enabled as well, so back hides the sheet before it leaves the map.
        viewModel.getShowAdverts().observe(owner) { data ->
            shownAdverts.value = data
            hideSheetOnBack.isEnabled = true
        }
        viewModel.getFavoriteEvents().observe(owner) {
            // Markers show the favourite state, so the visible ones are rebuilt from the cache.
            viewModel.updatePointsInternal(controller.getVisibleGeoBox(), false, true)
        }
        // getContentIfNotHandled gives the error only once, so the snackbar is not shown again
        // when a new view observes the same event.
        viewModel.getErrors().observe(owner) { event ->
            event.getContentIfNotHandled()?.let { error ->
                val retry = onRetryClick
                // The retry action is read when the error arrives; without one, the snackbar has
                // neither button text nor action.
                SnackbarHelper.showErrorInView(
                    view,
                    error,
                    button = retry?.let { getString(R.string.retry) },
                    action = retry
                )
            }
        }
        // Flows launched in the view's lifecycleScope are cancelled when the view is destroyed.
        viewModel.getLoading()
            .onEach { toolbarProgress.isVisible = it }
            .launchIn(owner.lifecycleScope)
        viewModel.getPolygon()
            .onEach { controller.updatePolygon(it) }
            .launchIn(owner.lifecycleScope)
        viewModel.getMyLocation()
            .onEach { controller.showMyLocation(it) }
            .launchIn(owner.lifecycleScope)
        // The overlay is visible, and so takes touches, only in DRAW mode; otherwise it is hidden
        // and gestures reach the map.
        viewModel.getDrawMode()
            .onEach { mapDrawingOverlay.isVisible = it == MapVM.DrawMode.DRAW }
            .launchIn(owner.lifecycleScope)
    }

    /**
     * The controller's start and stop follow onStart and onStop, and its resume and suspend follow
     * onResume and onPause.
     */
    override fun onStart() {
        super.onStart()
        mapController?.start()
    }

    override fun onResume() {
        super.onResume()
        mapController?.resumeUpdates()
    }

    /**
     * The controller is suspended before the fragment's own pause work, the reverse of the order
     * used in onResume.
     */
    override fun onPause() {
        mapController?.suspendUpdates()
        super.onPause()
    }

    override fun onStop() {
        mapController?.stop()
        super.onStop()
    }

    override fun onDestroyView() {
        // Dropping the reference lets the old MapView go and turns later ?. calls into no-ops, for
        // example a geoListener callback after the view is gone.
        mapController = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.map_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Records the event, then opens the filter screen over the map.
            R.id.menu_filters -> {
                tracker.trackOpenFilters()
                startActivity(mediator.filterConfig.newOriginIntent(requireContext(), ""))
                true
            }
            R.id.menu_listing -> {
                switchToListing()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /** The map is opened over the listing of the same filter, so leaving it shows that listing. */
    private fun switchToListing() {
        tracker.trackSwitchToListing()
        // Undoes the true set in onCreate.
        prefs.setUserChosenMap(false)
        activity?.finish()
    }

    /**
     * DRAW mode shows the drawing overlay and turns the button into its delete form.
     */
    private fun onDrawClick() {
        viewModel.onDrawClick()
        viewModel.setDrawMode(MapVM.DrawMode.DRAW)
    }

    private fun onMyLocationClick() {
        val granted = permissions.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        viewModel.onMyLocationClick(granted)
        // The permission request is made whether or not the permission was already granted;
        // showMyLocation is the callback passed with it.
        permissions.requestLocationPermission(context, { viewModel.showMyLocation() })
    }

    /**
     * Removes the sheet, hands back to the activity again and tells the view model the selection
     * is gone.
     */
    private fun onAdvertsDismissed() {
        shownAdverts.value = null
        hideSheetOnBack.isEnabled = false
        viewModel.clearSelectedAdverts()
    }

    /**
     * A property rather than a local, so the instance exists from construction and is ready when
     * onViewCreated passes it to the controller.
     */
    private val geoListener = object : YandexMapController.MapGeoListener {
        override fun onMapObjectSelected(mapGeoObject: YandexMapController.MapGeoObject) {
            showMapObjectAdverts(mapGeoObject)
        }

        override fun onAdvertsChanged() {
            // Runs any pending camera move once the markers have changed.
            mapController?.runPendingIfActive()
        }
    }

    private fun showMapObjectAdverts(mapGeoObject: YandexMapController.MapGeoObject) {
        // Without a controller there is no zoom, so a tap that arrives after the view is gone is
        // ignored.
        val zoom = mapController?.currentZoom ?: return
        val adverts = when (mapGeoObject) {
            is YandexMapController.MapGeoObject.PriceCluster -> mapGeoObject.adverts
            is YandexMapController.MapGeoObject.CircleCluster -> mapGeoObject.adverts
        }
        // Markers inside the region are blue, the others white.
        val bubbleColor = if (adverts.firstOrNull()?.geoAdvert?.insideRegion == true) {
            RudderMap.BubbleColor.BLUE
        } else {
            RudderMap.BubbleColor.WHITE
        }
        // Price bubbles pass their adverts to the view model; circle clusters pass only the zoom
        // and the colour.
        when (mapGeoObject) {
            is YandexMapController.MapGeoObject.PriceCluster -> viewModel.onBubbleClick(zoom, adverts, bubbleColor)
            is YandexMapController.MapGeoObject.CircleCluster -> viewModel.onClusterClick(zoom, bubbleColor)
        }
        // The zoom is rounded for this call, so 14.6 becomes 15 and 14.4 becomes 14.
        viewModel.onShowAdverts(adverts.map { it.geoAdvert.advertId }, zoom.roundToInt(), bubbleColor)
    }

    /**
     * The value is read each time an error arrives, so a later call changes the action of the next
     * snackbar.
     */
    override fun setOnRetryClick(onClick: (() -> Unit)?) {
        onRetryClick = onClick
    }

    /** The map screen has no banner slot: the host's banner calls change nothing here. */
    override fun showBanner() {
    }

    override fun hideBanner() {
    }

    companion object {
        /**
         * How long, in milliseconds, the camera must be still before an event passes the debounce
         * in observeCamera.
         */
        private const val CAMERA_SETTLE_MS = 300L

        /**
         * Takes no arguments: all the screen shows comes from the view model and the injected
         * dependencies.
         */
        fun newInstance(): MapFragment = MapFragment()
    }
}
