/*
 * Shows a feedback listing screen backed by a FeedbacksListingViewModel obtained through the
 * supplied factory. The widget sends an Init action on ON_CREATE, renders each screen state
 * collected from the view model, and routes user actions back through handleAction.
 * HandleScreenEvents collects the view model's one-shot effects and turns them into activity
 * launches, snackbars or a balloon popup. Results from the edit and complaint activities are fed
 * back as success actions. The balloon window is shared through a MutableState that the popup
 * fills in and the success-toast effect reads later.
 */
package by.zalrezo.ratings.ui.screen.feedbackslisting.compose

import app.analytics9.putAnalyticsData
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import by.zalrezo.feedbacks.data.model.FeedbackInputMode
import by.zalrezo.mediator.api.RatingsFeatureApi.ListingSource
import by.zalrezo.mediator.api.RatingsFeatureApi.RatingsTab
import by.zalrezo.ratings.ui.complain.FeedbackComplainActivity
import by.zalrezo.ratings.ui.feedbackinput.FeedbackInputActivity
import by.zalrezo.ratings.ui.screen.feedbackslisting.FeedbacksListingViewModel
import by.zalrezo.ratings.ui.screen.feedbackslisting.compose.component.FeedbacksListingEditSuccessPopup
import by.zalrezo.ratings.ui.screen.feedbackslisting.compose.component.FeedbacksListingWidgetContent
import com.skydoves.balloon.compose.BalloonWindow
import app.feedback.FeedbackAction
import app.feedback.FeedbackEffect
import app.feedback.FeedbacksListingScreenState
import io.MediatorState
import kotlinx.coroutines.delay
import viewmodel.HistoryViewModelFactoryState

/**
 * Entry composable for the listing. The parameters from userId to services are packed into the
 * Init action, and showTitle is passed to the content as isMyReviews.
 */
@Composable
fun FeedbacksListingWidget(
    viewModelProviderState: HistoryViewModelFactoryState,
    mediatorState: MediatorState,
    showTitle: Boolean,
    widgetType: RatingsTab,
    userId: String,
    adId: Long?,
    source: ListingSource,
    shopwUserType: String? = null,
    services: Boolean = false
) {

    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recompositions
    // reuse the same view model rather than creating a new one.
    val viewModel = viewModel<FeedbacksListingViewModel>(factory = viewModelProviderState.factory)
    // Collection pauses while the lifecycle is below STARTED, so state emitted in the background
    // is only picked up after the screen resumes.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    // Stays null until FeedbacksListingEditSuccessPopup reports its window, so every reader has to
    // handle null.
    val balloonWindowState = remember { mutableStateOf<BalloonWindow?>(null) }

    // Dispatch when the `onCreate` lifecycle event is fired
    LifecycleEventEffect(
        event = Lifecycle.Event.ON_CREATE,
        onEvent = remember(viewModel, userId, adId, widgetType, source, shopwUserType, services) {
            { dispatchFeedbackSubmitted(viewModel, userId, adId, widgetType, source, shopwUserType, services) }
        },
    )

    // Receives a lambda rather than the window itself, so the value is read when a
    // ShowSuccessToast effect arrives, not at composition time.
    HandleScreenEvents(
        viewModel = viewModel,
        userId = userId,
        mediatorState = mediatorState,
        snackbarHostState = snackbarHostState,
        getEditSuccessBalloonWindow = { getEditSuccessBalloonWindow(balloonWindowState) },
    )
    // Reading state.value here makes this composable recompose whenever the view model emits a new
    // screen state.
    val screenState = readFeedbacksState(state)

    FeedbacksListingEditSuccessPopup { window ->
        onBalloonWindowShown(balloonWindowState, window)
    }

    // The action lambda is remembered with viewModel as its key, so the content gets the same
    // instance across recompositions until the view model changes.
    FeedbacksListingWidgetContent(
        isMyReviews = showTitle,
        snackBarState = snackbarHostState,
        state = screenState,
        widgetType = widgetType,
        handleAction = remember(viewModel) {
            { action: FeedbackAction -> dispatchListingEvent(viewModel, action) }
        },
    )
}

private fun readFeedbacksState(
    state: State<FeedbacksListingScreenState>,
): FeedbacksListingScreenState = state.value

private fun onBalloonWindowShown(
    balloonWindowState: androidx.compose.runtime.MutableState<BalloonWindow?>,
    balloonWindow: BalloonWindow,
) = setBalloonWindow(balloonWindowState, balloonWindow)

private fun dispatchListingEvent(viewModel: FeedbacksListingViewModel, action: FeedbackAction) =
    viewModel.handleAction(action)

/**
 * Builds the Init action that starts loading. The services flag is passed as isServices, and a
 * null adId or shopwUserType is forwarded unchanged.
 */
private fun dispatchFeedbackSubmitted(
    viewModel: FeedbacksListingViewModel,
    userId: String,
    adId: Long?,
    widgetType: RatingsTab,
    source: ListingSource,
    shopwUserType: String?,
    services: Boolean,
) = viewModel.handleAction(
    FeedbackAction.Init(
        userId = userId,
        adId = adId,
        widgetType = widgetType,
        source = source,
        shopwUserType = shopwUserType,
        isServices = services,
    )
)

private fun readBalloonWindow(
    balloonWindowState: androidx.compose.runtime.MutableState<BalloonWindow?>,
): BalloonWindow? = balloonWindowState.value

/**
 * Writing a MutableState triggers recomposition of any readers, and only this function writes the
 * balloon window.
 */
private fun setBalloonWindow(
    balloonWindowState: androidx.compose.runtime.MutableState<BalloonWindow?>,
    value: BalloonWindow?,
) {
    balloonWindowState.value = value
}

private fun getEditSuccessBalloonWindow(
    balloonWindowState: androidx.compose.runtime.MutableState<BalloonWindow?>,
): BalloonWindow? = readBalloonWindow(balloonWindowState)

/**
 * Has no UI of its own. It registers two result launchers and a long-lived collector of the view
 * model's effects.
 */
@Composable
fun HandleScreenEvents(
    viewModel: FeedbacksListingViewModel,
    userId: String,
    mediatorState: MediatorState,
    snackbarHostState: SnackbarHostState,
    getEditSuccessBalloonWindow: () -> BalloonWindow?,
) {
    val context = LocalContext.current

    // Only RESULT_OK reports ReplySuccess, so a cancelled complaint or any other code leaves the
    // listing unchanged.
    val complainFeedbackLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.handleAction(FeedbackAction.ReplySuccess)
            }
        },
    )

    // Success is signalled by result code 101 alone. RESULT_OK or a cancel produce no
    // EditFeedbackFinishedSuccess.
    val editFeedbackLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode == 101) {
                viewModel.handleAction(FeedbackAction.EditFeedbackFinishedSuccess)
            }
        },
    )

    // Restarts only when the view model instance changes. Effects are handled one at a time inside
    // collect, so a suspending branch delays the ones after it.
    LaunchedEffect(viewModel) {
        viewModel.events.collect {
            when (it) {
                is FeedbackEffect.Edit -> {
                    editFeedbackLauncher.launch(
                        FeedbackInputActivity.createIntent(
                            context,
                            feedbackInputMode = FeedbackInputMode.EDIT,
                            feedbackId = it.feedbackId,
                        )
                    )
                }

                is FeedbackEffect.Complaint -> {
                    complainFeedbackLauncher.launch(
                        FeedbackComplainActivity.newIntent(context, userId, it.feedbackId)
                    )
                }

                is FeedbackEffect.ShowSnackBarError -> {
                    val message = context.getString(it.stringRes)
                    // showSnackbar suspends until the snackbar is dismissed or its action is
                    // taken, which holds up later effects in the meantime.
                    snackbarHostState.showSnackbar(message)
                }

                is FeedbackEffect.ShowSuccessToast -> {
                    // Waits 300 ms before reading the window. If the popup has still not reported
                    // one, the ?. call means no balloon is shown.
                    delay(300L)
                    getEditSuccessBalloonWindow()?.showAlignBottom()
                }

                is FeedbackEffect.OpenGallery -> {
                    // The gallery intent comes from the mediator's ratings API, and the effect's
                    // analytics are attached to it before launch.
                    val ratingsApi = mediatorState.mediator.ratingsFeatureApi
                    val intent = ratingsApi.gallery(
                        context,
                        it.images,
                        it.position,
                        it.feedbackListing,
                    )
                        .apply { putAnalyticsData(it.analytics) }
                    context.startActivity(intent)
                }

                is FeedbackEffect.OpenUserScreen -> {
                    // Opens the profile of the user named in the effect through the mediator's
                    // profile navigator. This is a plain startActivity, so no result comes back.
                    val userScreensApi = mediatorState.mediator.userProfileNavigator
                    context.startActivity(
                        userScreensApi.createProfileIntent(
                            context, it.userId
                        )
                    )
                }
            }
        }
    }
}
