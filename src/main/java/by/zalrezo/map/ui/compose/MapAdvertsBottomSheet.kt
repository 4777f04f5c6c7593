/*
 * Shows a map's adverts in a standard bottom sheet backed by an adverts view model, and turns the
 * view model's one-off events into activity launches and fragment dialogs. MapAdvertsBottomSheet
 * collects the view model state and picks a peek height and target sheet value from the number of
 * ids. It hands the sheet state to MapAdvertsBottomSheetEffects, which sends Init, moves the sheet
 * toward the target, gives it to the controller and dismisses once the sheet stops being visible.
 * A shared boolean, written by the screen content and read by the scaffold and the drag handle,
 * decides whether the sheet swipes itself or the handle detects drags. HandleScreenEvents collects
 * events while it stays in composition.
 */
package by.zalrezo.map.ui.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import analytics.putAnalyticsData
import by.zalrezo.analytics.rudder.events.entity.RudderMap
import by.zalrezo.compose.designsystem.widgets.uimessage.ZalrezoToastQueue
import by.zalrezo.compose.designsystem.widgets.uimessage.ZalrezoUIMessageHost
import mvi.ViewAction as BaseScreenAction
import by.zalrezo.core.android.ktx.findParentFragment
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.map.ui.adverts.AdvertsVM
import by.zalrezo.map.ui.adverts.MapAdvertsAction
import by.zalrezo.map.ui.adverts.MapAdvertsEffect
import by.zalrezo.map.ui.adverts.MapAdvertsScreenState
import by.zalrezo.mediator.api.PhoneFeatureApi
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.resources.R
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.launch
import app.mediator.FeatureProvider
import app.theme.tokens.ZalrezoTheme

@SuppressLint("ConfigurationScreenWidthHeight")
@Suppress("LongParameterList", "LongMethod")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MapAdvertsBottomSheet(
    advertIds: List<Long>,
    searchUid: String,
    rudderMap: RudderMap,
    viewModelFactoryFunc: () -> ViewModelProvider.Factory,
    mediatorFunc: () -> FeatureProvider,
    mapBottomSheetController: MapBottomSheetController,
    onDismiss: () -> Unit,
) {
    // viewModel() creates the view model with this factory only the first time and returns the
    // stored instance afterwards, while mediatorFunc runs only once because it is wrapped in
    // remember.
    val advertsVM: AdvertsVM = viewModel(factory = viewModelFactoryFunc())
    val mediator: FeatureProvider = remember { mediatorFunc() }
    val state: State<MapAdvertsScreenState> = advertsVM.state.collectAsStateWithLifecycle()

    val configuration = LocalConfiguration.current

    val isSingle = advertIds.size == 1
    // Keyed only on isSingle, so the pair is recomputed only when the count crosses between one
    // and many. For example, one id gives 370.dp and Expanded, while three ids on an 800 dp tall
    // screen give 560.dp and PartiallyExpanded.
    val (peekHeight, targetSheetValue) = remember(isSingle) {
        if (isSingle) {
            370.dp to SheetValue.Expanded
        } else {
            (configuration.screenHeightDp.dp * 0.7f) to SheetValue.PartiallyExpanded
        }
    }
    // True lets the scaffold handle swipes and makes the drag handle ignore drags. False turns
    // scaffold swiping off and starts the handle's own drag detector. It is written only through
    // onShowChanged from the screen content.
    val dismissSheetContentState = remember { mutableStateOf(true) }

    // initialValue is used only on first creation, so a later change of targetSheetValue is
    // applied by animation in the effects. Keeping the hidden state allows hide(), which makes
    // isVisible false and triggers dismissal.
    val sheetState = rememberStandardBottomSheetState(
        initialValue = targetSheetValue,
        skipHiddenState = false
    )
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)
    val toastQueue = remember { ZalrezoToastQueue() }

    MapAdvertsBottomSheetEffects(
        advertIds = advertIds,
        searchUid = searchUid,
        rudderMap = rudderMap,
        viewModel = advertsVM,
        mapBottomSheetController = mapBottomSheetController,
        bottomSheetState = sheetState,
        targetSheetValue = targetSheetValue,
        onDismiss = onDismiss,
    )

    // Reading targetValue here recomposes during swipes, so the shape switches as soon as a
    // multi-advert sheet heads to Expanded. A single advert always uses the zeroBottomCorners
    // shape.
    val sheetShape = if (sheetState.targetValue == SheetValue.Expanded && !isSingle) {
        ZalrezoTheme.shapes.rectangle.shape
    } else {
        ZalrezoTheme.shapes.zeroBottomCorners().shape
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // onShowChanged writes the flag only when the value actually differs, which avoids
        // needless state writes. sheetSwipeEnabled reads the flag during composition, so any flip
        // recomposes this function and the handle.
        BottomSheetScaffold(
            sheetContent = {
                MapAdvertsSheetContent(
                    sheetState = sheetState,
                    peekHeight = peekHeight,
                    state = state.value,
                    mediator = mediator,
                    onShowChanged = { write -> if (dismissSheetContentState.value != write) writeFlag(dismissSheetContentState, write) },
                    onAction = advertsVM::handleAction
                )
            },
            scaffoldState = scaffoldState,
            sheetPeekHeight = peekHeight,
            sheetShape = sheetShape,
            sheetContainerColor = ZalrezoTheme.colors.background.surface.primary,
            sheetDragHandle = {
                DragHandle(sheetState) { readFlag(dismissSheetContentState) }
            },
            sheetSwipeEnabled = readFlag(dismissSheetContentState),
            containerColor = Color.Transparent,
            content = {},
        )

        // Drawn after the scaffold in the same Box, so messages sit above the sheet at the bottom
        // center.
        ZalrezoUIMessageHost(toastQueue, modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth())
    }

    // Emits no UI of its own; it only starts the event-collecting effect.
    HandleScreenEvents(
        viewModel = advertsVM,
        searchUid = searchUid,
        toastQueue = toastQueue,
        mediator = mediator
    )
}

/**
 * Reading .value during composition subscribes the calling scope, so the caller recomposes
 * whenever the flag is written.
 */
private fun readFlag(stateReader: MutableState<Boolean>): Boolean = stateReader.value

private fun writeFlag(
    stateReader: MutableState<Boolean>,
    value: Boolean
) { stateReader.value = value }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MapAdvertsBottomSheetEffects(
    advertIds: List<Long>,
    searchUid: String,
    rudderMap: RudderMap,
    viewModel: AdvertsVM,
    mapBottomSheetController: MapBottomSheetController,
    bottomSheetState: SheetState,
    targetSheetValue: SheetValue,
    onDismiss: () -> Unit
) {
    // Tied to this composable's composition, so any work the controller launches in it is
    // cancelled when the sheet leaves composition.
    val scope = rememberCoroutineScope()

    // Init is sent again only when the id list changes by equality; a new searchUid or rudderMap
    // alone does not resend it.
    LaunchedEffect(advertIds) {
        viewModel.handleAction(MapAdvertsAction.Init(advertIds, searchUid, rudderMap))
    }

    // Waits one frame, then skips if the sheet already rests at the target. For example, a switch
    // from one id to three changes the target to PartiallyExpanded, and partialExpand animates
    // there. A Hidden target falls into the empty branch.
    LaunchedEffect(targetSheetValue) {
        awaitFrame()
        if (bottomSheetState.currentValue == targetSheetValue) {
            return@LaunchedEffect
        }
        when (targetSheetValue) {
            SheetValue.Expanded -> bottomSheetState.expand()
            SheetValue.PartiallyExpanded -> bottomSheetState.partialExpand()
            else -> {}
        }
    }

    // Runs again only if the controller or sheet state instance changes, not on every
    // recomposition.
    LaunchedEffect(mapBottomSheetController, bottomSheetState) {
        mapBottomSheetController.show(scope, bottomSheetState)
    }

    // On the first composition of a visible sheet this does nothing. Once isVisible turns false,
    // through the handle's hide() or a swipe, onDismiss runs first and then the controller is
    // reset.
    LaunchedEffect(bottomSheetState.isVisible) {
        if (bottomSheetState.isVisible.not()) {
            onDismiss()
            mapBottomSheetController.reset()
        }
    }
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun MapAdvertsSheetContent(
    sheetState: SheetState,
    peekHeight: Dp,
    state: MapAdvertsScreenState,
    mediator: FeatureProvider,
    onShowChanged: (Boolean) -> Unit,
    onAction: (BaseScreenAction) -> Unit
) {
    // While the target is Expanded the content wraps its height; otherwise it fills the space it
    // is given. peekHeight is passed on as height either way.
    MapAdvertsScreen(
        modifier = if (sheetState.targetValue == SheetValue.Expanded)
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        else
            Modifier.fillMaxSize(),
        height = peekHeight,
        state = state,
        mediator = mediator,
        onSheetSwipeEnabled = onShowChanged,
        onAction = onAction
    )
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun DragHandle(
    bottomSheetState: SheetState,
    dragEnabled: () -> Boolean
) {
    val coroutineScope = rememberCoroutineScope()
    // The value is read in composition, and pointerInput is keyed on it, so flipping the flag
    // cancels and restarts the gesture block.
    val enabled = dragEnabled()

    val dragModifier = Modifier.pointerInput(enabled) {
        // The handle tracks drags itself only while the sheet's own swiping is off;
        // dragging it down then hides the sheet.
        if (enabled) return@pointerInput
        // Sums the vertical movement of one drag, where positive means downward. For example,
        // moves of +30 and -10 total 20, so the sheet hides; a net -5 leaves it in place.
        var dragOffset = 0f
        val resetDragOffset = {
            dragOffset = 0f
        }
        val hideIfDragged = {
            if (dragOffset > 0f) {
                coroutineScope.launch {
                    bottomSheetState.hide()
                }
            }
        }
        // Each change is consumed so that other pointer handlers treat it as already used.
        val accumulateDrag = { change: PointerInputChange, dragAmount: Float ->
            dragOffset += dragAmount
            change.consume()
        }

        detectVerticalDragGestures(
            onDragStart = { resetDragOffset() },
            onDragEnd = { hideIfDragged() },
            onVerticalDrag = { change, dragAmount -> accumulateDrag(change, dragAmount) }
        )
    }

    // An empty Surface that serves only as the handle's touch target.
    Surface(
        modifier = dragModifier,
        content = {}
    )
}

@Composable
private fun HandleScreenEvents(
    viewModel: AdvertsVM,
    searchUid: String,
    toastQueue: ZalrezoToastQueue,
    mediator: FeatureProvider,
) {
    val context = LocalContext.current
    val view = LocalView.current

    // stringResource is composable, so the texts are resolved here, where it can run, and captured
    // by the coroutine below.
    val errorBottomSheetHeader = stringResource(R.string.error)
    val errorBottomSheetMessage = stringResource(R.string.error_info)
    val errorBottomSheetButtonText = stringResource(R.string.understand)
    // collect suspends for the whole effect, so events are handled until this leaves composition
    // or a different view model instance arrives.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { effect ->
            when (effect) {
                is MapAdvertsEffect.OpenAdvert -> {
                    // A non-null bookingPrice selects the booking intent; both intents carry
                    // searchUid under SEARCH_UID.
                    if (effect.bookingPrice != null) {
                        context.startActivity(
                            mediator.advertViewFeatureApi
                                .createBookingAdvertIntent(context, effect.analyticsAdvert.id, effect.bookingPrice)
                                .putAnalyticsData { put("SEARCH_UID", searchUid) }
                        )
                    } else {
                        context.startActivity(
                            mediator.advertViewFeatureApi
                                .createAdvertIntent(context, effect.analyticsAdvert.id)
                                .putAnalyticsData { put("SEARCH_UID", searchUid) }
                        )
                    }
                }

                is MapAdvertsEffect.ShowVasBottomSheet -> {
                    // With no parent fragment the event is dropped without any feedback.
                    val fragment = view.findParentFragment()
                    if (fragment != null) {
                        mediator.vasNavigator.showVasBottomSheet(
                            fragment.childFragmentManager,
                            effect.advertId,
                            ComesFrom.Listing(effect.hasBooking)
                        )
                    }
                }

                is MapAdvertsEffect.CallButtonClicked -> {
                    val fragment = view.findParentFragment()
                    if (fragment != null) {
                        // Runs in the fragment's lifecycle scope rather than the composition's, so
                        // it follows the fragment's lifetime. Both listener callbacks send the
                        // same PhonesLoadingFinished action, so the view model hears the same
                        // finish whether loading fails or succeeds.
                        fragment.lifecycleScope.launch {
                            mediator.phoneFeatureApi.showPhoneForAdvert(
                                fragment,
                                effect.advertId,
                                effect.phoneAnalyticsData,
                                object : PhoneFeatureApi.PhoneActionListener {
                                    override fun onError() {
                                        viewModel.handleAction(MapAdvertsAction.PhonesLoadingFinished(effect.advertId))
                                    }

                                    override fun onSuccess() {
                                        viewModel.handleAction(MapAdvertsAction.PhonesLoadingFinished(effect.advertId))
                                    }
                                },
                                effect.phoneUserData
                            )
                        }
                    }
                }

                is MapAdvertsEffect.BookingClicked -> {
                    mediator.paymentCardNavigator.openBooking(context, effect.advertId)
                }

                is MapAdvertsEffect.ShowFavoritesErrorDialog -> {
                    val fragment = view.findParentFragment()
                    if (fragment != null) {
                        val error = effect.error
                        // Only a TransError with this exact code shows its own labels and passes
                        // its code on. Any other error shows the locally resolved texts with a
                        // null code.
                        if (error is FavoritesRepository.TransError && error.code == "FAS0004") {
                            showErrorBottomSheetDialog(
                                fragment.childFragmentManager,
                                mediator,
                                error.headerLabel,
                                error.label,
                                error.buttonLabel,
                                error.code
                            )
                        } else {
                            showErrorBottomSheetDialog(
                                fragment.childFragmentManager,
                                mediator,
                                errorBottomSheetHeader,
                                errorBottomSheetMessage,
                                errorBottomSheetButtonText,
                                null
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Forwards to the mediator's dialog launcher unchanged, so every error dialog shown here goes
 * through a single call.
 */
private fun showErrorBottomSheetDialog(
    fragmentManager: FragmentManager,
    mediator: FeatureProvider,
    header: String?,
    message: String?,
    button: String?,
    code: String?
) {
    mediator.resultDialogLauncher.showDialog(fragmentManager, header, message, button, code)
}
