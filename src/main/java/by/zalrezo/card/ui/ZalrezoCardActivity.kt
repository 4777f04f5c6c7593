/*
 * Hosts the card feature as a Compose navigation graph that starts on the card screen and can
 * reach card issue and three error screens. The two screens with view models each store their
 * model in currentViewModel, send its navigation events into handleUiActions and then start it.
 * handleUiAction turns those events into intents, back-stack changes, keyboard hiding or finishing
 * the activity. Two web views are opened through activity-result launchers, and their results go
 * back to whichever view model is current, chosen by a type check.
 */
package by.zalrezo.card.ui

import android.app.Activity.RESULT_OK
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.card.di.DaggerCardComponent
import app.card.di.ZalrezoCardFeatureDependencies
import app.di4.activityDependencies
import app.mediator.FeatureProvider
import app.navigation2.CloseScreen
import app.navigation2.OpenPhone
import app.navigation2.EmptyRoute
import app.navigation2.Navigate
import app.navigation2.NavEvent
import app.navigation2.OpenCardFlowWebView
import app.navigation2.OpenCardIssueWebView
import app.navigation2.OpenUrl
import app.route.Route
import app.util.ContactActions
import by.zalrezo.card.ui.card.CardViewModel
import by.zalrezo.card.ui.card.compose.CardScreen
import by.zalrezo.card.ui.issue.IssueCardViewModel
import by.zalrezo.card.ui.issue.compose.ZalrezoCardIssueScreen
import by.zalrezo.card.webview.ZalrezoCardWebViewActivity
import by.zalrezo.card.webview.MsiWebViewActivity
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.core.android.utils.Android
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import events.MoveToMainScreen
import events.MsiAuthorizationCancelled
import events.MsiAuthorizationPassed
import events.UiEvent
import app.card.error.CardAlreadyExistsScreen
import app.card.error.LegalNotPermittedScreen
import app.card.error.NonResidentErrorScreen

class ZalrezoCardActivity : BaseActivity() {

    /**
     * Holds the view model of the most recently composed screen with a view model. It is set
     * during composition, so after moving from Card to IssueCard it holds the IssueCardViewModel,
     * and a card web view result arriving then is dropped by onCardResult's type check.
     */
    private var currentViewModel: ViewModel? = null

    /**
     * Used as the factory for both screens' viewModel() calls, so it must be able to build
     * CardViewModel and IssueCardViewModel.
     */
    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    /**
     * Only its mediatorApi is used, to build the main screen intent in handleRouteEvent.
     */
    @Inject
    lateinit var mediator: FeatureProvider

    override fun injectDependencies() {
        super.injectDependencies()

        // The dependencies are looked up by class and cast, so the host must provide a
        // ZalrezoCardFeatureDependencies or injection fails with a cast exception before onCreate
        // uses the injected fields.
        DaggerCardComponent.factory()
            .create(activityDependencies().get(ZalrezoCardFeatureDependencies::class.java) as ZalrezoCardFeatureDependencies)
            .injectActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setEdgeToEdgeContent(windowInsets = { WindowInsets.systemBars }) {
            val navController = rememberNavController()

            NavHost(
                navController = navController,
                startDestination = Route.Card.route
            ) {
                composable(route = Route.Card.route) {
                    val vm: CardViewModel = viewModel(factory = viewModelProvider)
                    currentViewModel = vm

                    val state by vm.state.collectAsStateWithLifecycle()
                    // handleUiActions only launches a coroutine in lifecycleScope and returns, so
                    // init() runs right after it. The collector lives in the activity's scope, not
                    // the effect's, so leaving this destination does not cancel it, and each new
                    // run of this effect adds another collector.
                    LaunchedEffect(Unit) {
                        handleUiActions(uiActions = vm.actions, navController = navController)
                        vm.init()
                    }

                    CardScreen(
                        uiState = state,
                        sendUiEvent = vm::sendUiEvent
                    )
                }
                // Reached only through a Navigate event whose screen route matches; the start
                // destination is Card.
                composable(route = Route.IssueCard.route) {
                    val vm: IssueCardViewModel = viewModel(factory = viewModelProvider)
                    currentViewModel = vm

                    val state by vm.uiState.collectAsStateWithLifecycle()
                    LaunchedEffect(Unit) {
                        handleUiActions(uiActions = vm.uiEvents, navController = navController)
                        // This screen starts its model with reinitialize(), not init().
                        vm.reinitialize()
                    }

                    ZalrezoCardIssueScreen(
                        uiState = state,
                        sendUiEvent = vm::sendUiEvent
                    )
                }
                composable(route = Route.LegalNotPermitted.route) {
                    // The error screens have no view model; their events go straight to
                    // handleRouteEvent, where only MoveToMainScreen has an effect.
                    LegalNotPermittedScreen(sendUiEvent = { route -> handleRouteEvent(route) })
                }
                composable(route = Route.CardAlreadyExists.route) {
                    CardAlreadyExistsScreen(sendUiEvent = { route -> handleRouteEvent(route) })
                }
                composable(route = Route.NonResidentError.route) {
                    NonResidentErrorScreen(sendUiEvent = { route -> handleRouteEvent(route) })
                }
            }
        }

    }

    /**
     * MoveToMainScreen starts the main screen but does not finish this activity, so it stays on
     * the back stack. Every other UiEvent is ignored.
     */
    private fun handleRouteEvent(event: UiEvent) {
        when (event) {
            is MoveToMainScreen -> {
                startActivity(mediator.mediatorApi.mainScreen(this))
            }
            else -> {
                // no-op
            }
        }
    }

    private fun handleUiActions(uiActions: Flow<NavEvent>, navController: NavController) {
        lifecycleScope.launch {
            // With CREATED, collection pauses only when the lifecycle drops below CREATED, which
            // happens on destroy, so events are handled even while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                uiActions.collect { handleUiAction(action = it, navController = navController) }
            }
        }
    }

    /**
     * Navigate pushes action.screen.route onto the back stack; the Navigation library throws if
     * that route is not one of the five registered in onCreate.
     */
    private fun handleUiAction(action: NavEvent, navController: NavController) {
        when (action) {
            is OpenUrl -> {
                startActivity(
                    WebViewActivity.createIntent(
                        this,
                        action.url,
                        true
                    )
                )
            }
            is EmptyRoute -> Android.hideKeyboard(this)
            is CloseScreen -> finish()
            is Navigate -> navController.navigate(route = action.screen.route)
            is OpenCardFlowWebView -> openIssueMsiWebView(action.url, action.cardFlowId)
            is OpenPhone -> ContactActions.dialPhone(this, action.phone)
            is OpenCardIssueWebView -> openCardIssueWebView()
        }
    }

    /**
     * A RESULT_OK result from the card web view reloads the card through init(). Any other code,
     * including a cancel from pressing back, finishes the activity.
     */
    private fun onCardResult(result: ActivityResult) {
        val vm = currentViewModel as? CardViewModel ?: return
        if (result.resultCode == RESULT_OK) {
            vm.init()
        } else finish()
    }

    /**
     * Turns the MSI web view outcome into MsiAuthorizationPassed or MsiAuthorizationCancelled for
     * the issue view model; results are dropped when another model is current.
     */
    private fun onIssueCardResult(result: ActivityResult) {
        val vm = currentViewModel as? IssueCardViewModel ?: return
        if (result.resultCode == RESULT_OK) {
            vm.sendUiEvent(MsiAuthorizationPassed)
        } else {
            vm.sendUiEvent(MsiAuthorizationCancelled)
        }
    }

    /**
     * Both launchers are registered as property initializers, so registration happens while the
     * activity is being constructed, before it reaches STARTED, as the Activity Result API
     * requires.
     */
    private val issueCardLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onIssueCardResult(it) }

    private val cardLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onCardResult(it) }

    /**
     * The card flow id travels in the intent together with the URL; its result comes back through
     * onIssueCardResult.
     */
    private fun openIssueMsiWebView(url: String, cardFlowId: String) {
        issueCardLauncher.launch(MsiWebViewActivity.createIntent(this, url, cardFlowId))
    }

    /**
     * The result of this web view comes back through onCardResult.
     */
    private fun openCardIssueWebView() {
        cardLauncher.launch(ZalrezoCardWebViewActivity.createIntent(this))
    }
}
