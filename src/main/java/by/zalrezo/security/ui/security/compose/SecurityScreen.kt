/*
 * Composes the security screen. It gets SecurityViewModel from the supplied factory, renders its
 * state through SecurityScreenContent with three sheet states, and sends every UI action back to
 * handleAction. Init with the deeplink flag is sent on ON_CREATE. One-off effects from
 * viewModel.events go to a ScreenEventCollector, which needs the activity, the MFA result launcher
 * and the MFA-disable sheet state. A successful MFA flow comes back through the launcher as
 * OnMfaEnabled.
 */
package by.zalrezo.security.ui.security.compose

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.mediator.FeatureProvider
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.BottomSheetState
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.rememberModalBottomSheetState
import by.zalrezo.security.ui.security.SecurityViewModel
import by.zalrezo.security.ui.security.compose.component.SecurityScreenContent
import security.screen.SecurityAction

@Composable
internal fun SecurityScreen(
    isFromDeeplink: Boolean,
    viewModelFactory: () -> ViewModelProvider.Factory,
    mediator: () -> FeatureProvider
) {

    // viewModel() keys the instance to the current ViewModelStoreOwner, so it survives
    // configuration changes, and the factory is used only when no instance exists yet.
    val viewModel = viewModel<SecurityViewModel>(factory = viewModelFactory())

    val screenState by viewModel.state.collectAsStateWithLifecycle()
    // The design-system sheet state takes no confirmValueChange; the sheets themselves block
    // dismissal while their request is loading (isDismissibleOnSwipe).
    val firstBottomSheetState = rememberModalBottomSheetState(true)
    val secondBottomSheetState = rememberModalBottomSheetState(true)
    // Only this third state is shared with the event collector, so CloseMfaDisableBottomSheet can
    // hide it.
    val mfaDisableBottomSheetState = rememberModalBottomSheetState(true)

    // After the activity is recreated, a new lifecycle emits ON_CREATE again, so the same retained
    // view model receives Init a second time.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        viewModel.handleAction(SecurityAction.Init(isFromDeeplink))
    }

    SecurityScreenContent(screenState, firstBottomSheetState, secondBottomSheetState, mfaDisableBottomSheetState) {
        viewModel.handleAction(it)
    }

    HandleScreenEvents(viewModel, mfaDisableBottomSheetState, mediator)

}

@Composable
private fun HandleScreenEvents(
    viewModel: SecurityViewModel,
    mfaDisableBottomSheetState: BottomSheetState,
    mediator: () -> FeatureProvider
) {
    // With no activity, as in previews, neither the result launcher nor event collection is set
    // up.
    val activity: Activity = LocalActivity.current ?: return

    // The launcher must be registered during composition, before any OpenMfaScreen effect calls
    // launch on it.
    val mfaResult = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.handleAction(SecurityAction.OnMfaEnabled)
        }
    }


    // Keyed on viewModel, the collection restarts only if the instance changes, and it keeps the
    // activity, launcher and sheet state captured when it started. It is cancelled when this
    // composable leaves composition, not when the lifecycle stops.
    LaunchedEffect(viewModel) {
        val eventCollector = ScreenEventCollector(
            activity = activity,
            mfaResult = mfaResult,
            mediator = mediator,
            mfaDisableBottomSheetState = mfaDisableBottomSheetState
        )
        viewModel.events.collect(eventCollector)
    }
}
