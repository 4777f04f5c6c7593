/*
 * Renders the my-cards screen from MyCardsViewModel state and turns the view model's one-shot
 * effects into toasts and navigation. MyCardScreen obtains the view model, collects its state,
 * sends Init on each ON_START and forwards user actions from MyCardsScreenContent to handleAction.
 * HandleMyCardsEvent collects effects and opens help pages, the MFA flow or the payment SDK card
 * form. A successful card-form result is fed back to the view model as OnCardAdded.
 */
package by.zalrezo.mycards.ui.mycard.compose

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import by.zalrezo.compose.designsystem.widgets.uimessage.ZalrezoToastQueue
import by.zalrezo.compose.helpers.extensions.zalrezoObserveWithLifecycle as collectWithLifecycle
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.mfa.ui.description.MfaDescriptionActivity
import by.zalrezo.mycards.ui.mycard.MyCardsViewModel
import by.zalrezo.mycards.ui.mycard.compose.component.MyCardsScreenContent
import by.zalrezo.re.ui.widget.webview.WebViewActivity

import com.melvizo.mobilepayments.sdk.PaymentSdk

import app.mediator.FeatureProvider

import mycards2.MyCardsEffect
import mycards2.MyCardsEvent

@Composable
fun MyCardScreen(
    getViewModelProvider: () -> ViewModelProvider.Factory,
    mediator: () -> FeatureProvider
) {
    // The factory lambda runs on every recomposition, but viewModel() returns the instance already
    // stored for this owner, so the factory only matters the first time.
    val viewModel = viewModel<MyCardsViewModel>(factory = getViewModelProvider())
    val viewState by viewModel.state.collectAsStateWithLifecycle()

    val activity = LocalActivity.current

    // Without a hosting Activity nothing further is composed: no lifecycle effect, content or
    // effect handling runs.
    if (activity == null) return

    // remember keeps one toast queue across recompositions, and the same instance is shared by the
    // content and the effect handler.
    val zalrezoUiMessageState = remember { ZalrezoToastQueue() }

    val pullToRefreshState = rememberPullToRefreshState()

    // Fires on every start, not only the first, so Init is sent again each time the user comes
    // back, for example from a help page or the card form.
    LifecycleEventEffect(
        event = Lifecycle.Event.ON_START,
        onEvent = { viewModel.handleAction(MyCardsEvent.Init) },
    )

    MyCardsScreenContent(
        state = viewState,
        pullToRefreshState = pullToRefreshState,
        zalrezoUIMessageState = zalrezoUiMessageState,
        onAction = viewModel::handleAction,
        onBackClick = { (activity as? BaseActivity)?.finish() }
    )

    HandleMyCardsEvent(
        viewModel,
        mediator,
        zalrezoUiMessageState,
    )

}

@Composable
internal fun HandleMyCardsEvent(
    model: MyCardsViewModel,
    mediator: () -> FeatureProvider,
    zalrezoUiMessageState: ZalrezoToastQueue,
) {
    val context = LocalContext.current

    // Registered unconditionally during composition so the launcher exists before
    // NavigateToAddCardScreen can arrive.
    val cardAddLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleCardAddResult(model, result)
    }

    model.events.collectWithLifecycle { event ->
        when (event) {
            is MyCardsEffect.ShowUiMessage -> {
                zalrezoUiMessageState.showToast(event.zalrezoUiMessageToast)
            }

            MyCardsEffect.NavigateToCardInfo -> {
                context.startActivity(
                    WebViewActivity.createIntent(
                        context,
                        "https://help.example/knowledge_base/item/267949"
                    )
                )
            }

            // mediator is invoked only here, when the effect arrives.
            MyCardsEffect.NavigateToZalrezoPayInfo -> {
                context.startActivity(
                    mediator().contextIntentFactory.createIntent(context)
                )
            }

            MyCardsEffect.NavigateToMfa -> {
                context.startActivity(
                    MfaDescriptionActivity.createIntent(context)
                )
            }

            MyCardsEffect.NavigateToMfaInfo -> {
                context.startActivity(
                    WebViewActivity.createIntent(
                        context,
                        "https://help.example/knowledge_base/item/274949"
                    )
                )
            }

            MyCardsEffect.NavigateToAddCardScreen -> {
                cardAddLauncher.launch(
                    PaymentSdk.getCardFormIntent(context)
                )
            }
        }
    }

}

private fun handleCardAddResult(
    model: MyCardsViewModel,
    result: ActivityResult
) {
    // Only RESULT_OK notifies the view model; a cancelled or failed card form leaves the state as
    // it is.
    if (result.resultCode == Activity.RESULT_OK) {
        model.handleAction(MyCardsEvent.OnCardAdded)
    }
}
