/*
 * Builds the social network registration screen: it gets the view model, renders content from its
 * state and routes the view model's one-off effects to EventCollector. User actions from the
 * content go straight to handleAction. The popup's balloon window is kept in remembered state and
 * read lazily, so effects see it once it exists. The result of the notification settings screen
 * returns through handleLoginResult, which passes the unselected ids and the all-unselected flag
 * back to the view model.
 */
package by.zalrezo.auth.ui.socialnetworkntf.compose

import android.annotation.SuppressLint
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.mediator.FeatureProvider
import app.socialnetwork.mvi.SocialSignUpEvent
import by.zalrezo.auth.ui.base.compose.RegistrationNotificationRulesEditSuccessPopup
import by.zalrezo.auth.ui.socialnetworkntf.SocialNetworkRegistrationViewModel
import by.zalrezo.re.auth.data.model.SocialNetwork
import com.skydoves.balloon.compose.BalloonWindow
import registration.SocialNetworkRegistrationScreenContent

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun SocialNetworkRegistrationScreen(
    name: String,
    email: String,
    token: String,
    socialNetwork: SocialNetwork,
    viewModelFactoryFunc: () -> ViewModelProvider.Factory,
    mediatorFunc: () -> FeatureProvider
) {

    // The factory function is called on every recomposition, but the factory is only used when no
    // view model exists yet in the current ViewModelStoreOwner.
    val magicLinkViewModel: SocialNetworkRegistrationViewModel = viewModel(
        factory = viewModelFactoryFunc()
    )

    val state by magicLinkViewModel.state.collectAsStateWithLifecycle()
    val hostState = remember { SnackbarHostState() }

    // Starts as null and is filled when the popup composable reports its window.
    val balloonWindow = remember { mutableStateOf<BalloonWindow?>(null) }

    // Sends Init when the lifecycle owner reaches the created state, not on each recomposition.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        magicLinkViewModel.handleAction(SocialSignUpEvent.Init)
    }

    RegistrationNotificationRulesEditSuccessPopup(
        onBalloonWindowInitialized = { handleBalloonWindowCreation(balloonWindow, it) }
    )

    SocialNetworkRegistrationScreenContent(
        email,
        name,
        token,
        socialNetwork,
        state,
        hostState,
        magicLinkViewModel::handleAction
    )

    // The lambda reads balloonWindow.value at call time, so a window set after this effect started
    // is still seen.
    HandleScreenEvents(
        magicLinkViewModel,
        hostState,
        mediatorFunc,
        editSuccessBalloonWindowFunc = { balloonWindow.value }
    )
}

@Composable
fun HandleScreenEvents(
    viewModel: SocialNetworkRegistrationViewModel,
    snackBarState: SnackbarHostState,
    mediatorFunc: () -> FeatureProvider,
    editSuccessBalloonWindowFunc: () -> BalloonWindow?
) {

    val context = LocalContext.current

    // The launcher must be registered during composition, before any effect can call launch on it.
    val loginLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        handleLoginResult(viewModel, it)
    }

    // Keyed on the view model, so collection restarts only for a different instance and is
    // cancelled when this composable leaves the composition.
    LaunchedEffect(viewModel) {
        viewModel.events.collect(
            EventCollector(
                context,
                loginLauncher,
                mediatorFunc,
                snackBarState,
                editSuccessBalloonWindowFunc
            )
        )
    }
}

fun handleLoginResult(
    loginViewModel: SocialNetworkRegistrationViewModel,
    activityResult: ActivityResult
) {
    // Any other result code, such as a cancel from the back button, leaves the view model
    // untouched. Missing data or extras default to false and an empty array, so a null intent
    // sends (emptyList, false).
    if (activityResult.resultCode == Activity.RESULT_OK) {
        val ntfUnselectedAll = activityResult.data?.getBooleanExtra("UNSELECTED_ALL_KEY", false) ?: false
        val ntfUnselectedIds = activityResult.data?.getLongArrayExtra("UNSELECTED_IDS_KEY") ?: longArrayOf()
        loginViewModel.handleAction(
            SocialSignUpEvent.UpdateNotificationsUnselectedIdsAndIsUnselectedAll(
                ntfUnselectedIds.toList(),
                ntfUnselectedAll
            )
        )
    }
}

/**
 * Writing the state is how the window reaches EventCollector, which reads it through the
 * editSuccessBalloonWindowFunc lambda.
 */
fun handleBalloonWindowCreation(
    balloonState: MutableState<BalloonWindow?>,
    balloon: BalloonWindow
) {
    balloonState.value = balloon
}
