/*
 * Runs the account activation screen: it gets its view model from the supplied factory, sends Init
 * with the email and token, draws content from the view model state and lays two error overlays
 * and a notification permission sheet on top. One-shot view model events are handled in
 * HandleScreenEvents, which turns them into activity navigation, snackbars and the notification
 * permission flow. Opening phone verification goes through a permission gate: when the permission
 * is missing, it is requested, and a denial with rationale shows the bottom sheet, while any other
 * outcome sends OpenPhoneVerificationScreen back to the view model.
 */
package by.zalrezo.auth.ui.activation.compose

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch

import app.activation.ActivationAccountEvent
import app.activation.ActivationEvent
import app.mediator.FeatureProvider
import app.permissions.core.PermissionManager
import app.theme.tokens.ZalrezoTheme as KufarTheme

import by.zalrezo.auth.ui.activation.ActivationAccountViewModel
import by.zalrezo.auth.ui.activation.compose.component.ActivationAccountErrorContent
import by.zalrezo.auth.ui.activation.compose.component.ActivationAccountScreenContent
import by.zalrezo.auth.ui.activation.compose.model.ActivationAccountButtonAction
import by.zalrezo.auth.ui.base.compose.NotificationPermissionBottomSheet
import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.BottomSheetState
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.SheetValue
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.rememberBottomSheetState
import by.zalrezo.compose.ui.theme.widgets.ZalrezoErrorScreenContent
import by.zalrezo.core.android.utils.Android
import by.zalrezo.core.network.exceptions.ZalrezoNetworkException
import by.zalrezo.mediator.api.PhoneVerificationFeatureApi
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R
import viewmodel.HistoryViewModelFactoryState

@Composable
fun ActivationAccountScreen(
    viewModelProviderState: HistoryViewModelFactoryState,
    email: String,
    token: String,
    mediator: () -> FeatureProvider,
    permissions: () -> PermissionManager,
) {
    val viewModel =
        viewModel<ActivationAccountViewModel>(factory = viewModelProviderState.factory)
    val state by viewModel.state.collectAsStateWithLifecycle()
    val snackbarHostState = remember {
        SnackbarHostState()
    }

    val bottomSheetState = rememberBottomSheetState()

    var showError by remember { mutableStateOf(false) }
    // Starts as NoInternetException so ZalrezoErrorScreenContent always gets a non-null exception,
    // although nothing is shown until showError becomes true.
    var errorInternal by remember { mutableStateOf<ZalrezoNetworkException>(ZalrezoNetworkException.NoInternetException()) }

    // Keyed on the error value, so this runs only when a different value arrives; a null leaves
    // the last error and the flag as they were.
    LaunchedEffect(state.internetError) {
        state.internetError?.let {
            errorInternal = it
            showError = true
        }
    }
    // Init is sent when the lifecycle delivers ON_CREATE, so it is not sent again on recomposition
    // or on resume.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        viewModel.handleAction(ActivationEvent.Init(email, token))
    }

    // The sheet is composed only while it is not Hidden; calling show() from the permission result
    // callback is what brings it into composition.
    if (bottomSheetState.currentValue != SheetValue.Hidden) {
        NotificationPermissionBottomSheet(
            bottomSheetState = bottomSheetState,
            onPositiveButtonClick = {
                viewModel.handleAction(ActivationEvent.OpenPhoneVerificationScreen)
            },
            onDismiss = {
                viewModel.handleAction(ActivationEvent.RequestPermissions)
            },
        )
    }

    // Draw screen
    ActivationAccountScreenContent(state, snackbarHostState) {
        // Every content action is forwarded to the view model unchanged.
        viewModel.handleAction(it)
    }

    // Drawn after the content so the panel covers it while newScreenError is non-null.
    ZalrezoFadeAnimatedVisibility(visible = state.newScreenError != null) {
        // During the fade-out the value can already be null, and the let then draws nothing for
        // those frames.
        state.newScreenError?.let { model ->
            Box(
                modifier = Modifier
                    .zalrezoBackground(KufarTheme.colors.background.surface.primary)
                    .padding(horizontal = 16.dp),
            ) {
                // isLoading follows verificationProgress, so the panel's buttons reflect the
                // verification request state.
                ActivationAccountErrorContent(
                    title = model.title,
                    message = model.message,
                    actionPositive = model.actionPositive,
                    actionNegative = model.actionNegative,
                    iconRes = model.image,
                    isLoading = state.verificationProgress,
                    onPositiveButtonClick = {
                        when (model.positiveButtonAction) {
                            // The help link is opened through the view model as an OpenLink action
                            // rather than directly from here.
                            ActivationAccountButtonAction.MOVE_TO_HELP -> {
                                viewModel.handleAction(ActivationEvent.OpenLink("https://helpcenter.marketplace.example/knowledge_base/"))
                            }

                            // MOVE_TO_LOGIN reuses the back action; the negative button sends
                            // OnOpenListingClick instead.
                            ActivationAccountButtonAction.MOVE_TO_LOGIN -> {
                                viewModel.handleAction(ActivationEvent.BackClick)
                            }
                        }
                    },
                    onNegativeButtonClick = {
                        viewModel.handleAction(ActivationEvent.OnOpenListingClick)
                    }
                )
            }
        }
    }

    // Composed last, so the network error screen sits above both the content and the error panel.
    ZalrezoFadeAnimatedVisibility(visible = showError) {
        ZalrezoErrorScreenContent(
            modifier = Modifier.navigationBarsPadding(),
            backButtonText = stringResource(R.string.back),
            exception = errorInternal,
        ) {
            // Going back only clears the local flag; state.internetError is left unchanged.
            showError = false
        }
    }

    // Called on every composition, but it registers launchers and starts its collector through
    // remembered APIs, so these are not recreated on each pass.
    HandleScreenEvents(viewModel, snackbarHostState, bottomSheetState, mediator, permissions)
}

@Composable
private fun HandleScreenEvents(
    viewModel: ActivationAccountViewModel,
    snackBarState: SnackbarHostState,
    bottomSheetState: BottomSheetState,
    mediator: () -> FeatureProvider,
    permissions: () -> PermissionManager,
) {
    // Without a hosting Activity it returns before registering launchers or collecting events, so
    // no screen events are handled.
    val context = LocalActivity.current ?: return
    val lifecycleOwner = LocalLifecycleOwner.current

    val phoneVerificationLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            // The result code and data are ignored: any return from phone verification sends
            // OnOpenListingClick.
            viewModel.handleAction(ActivationEvent.OnOpenListingClick)
        }


    // Decision on the permission result: on Android 13 or later, a denial with rationale shows the
    // sheet. A denial without rationale, a grant, or an older version all send
    // OpenPhoneVerificationScreen, so verification goes on even without the permission.
    val notificationPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            if (Android.isAndroid13OrLater() && !isGranted) {
                if (permissions().shouldShowRationale(
                        context, Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {
                    // show() suspends, and this callback is not a coroutine, so it is launched in
                    // the lifecycle owner's scope.
                    lifecycleOwner.lifecycleScope.launch {
                        bottomSheetState.show()
                    }
                } else {
                    viewModel.handleAction(ActivationEvent.OpenPhoneVerificationScreen)
                }
            } else {
                viewModel.handleAction(ActivationEvent.OpenPhoneVerificationScreen)
            }
        },
    )

    // Keyed on the view model, so one collector lives for the whole composition and restarts only
    // if the view model instance changes.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is ActivationAccountEvent.Close -> {
                    context.finish()
                }

                is ActivationAccountEvent.Back -> {
                    // CLEAR_TASK together with NEW_TASK replaces the whole task with the main
                    // screen, so back does not return here.
                    val intent = mediator().mediatorApi.mainScreen(context)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }

                is ActivationAccountEvent.OpenUrl -> {
                    context.startActivity(WebViewActivity.createIntent(context, event.url))
                }

                is ActivationAccountEvent.Empty -> {
                    // event.count is used as a string resource id and resolved against the
                    // activity.
                    snackBarState.showSnackbar(message = context.getString(event.count))
                }

                is ActivationAccountEvent.OpenPhoneVerificationAccountScreen -> {
                    // The permission gate either launches phone verification at once or starts the
                    // permission request, whose outcome goes to the callback above.
                    checkPermissionsAndOpenPhoneVerificationScreen(
                        permissions = permissions, activity = context, onGranted = {
                            launchPhoneVerification(mediator, context, phoneVerificationLauncher)
                        }, mNotificationPermissionLauncher = notificationPermissionLauncher
                    )
                }

                is ActivationAccountEvent.RequestPermissions -> {
                    // Before API 33 (TIRAMISU) this event does nothing, since the notification
                    // permission is requested only from that version on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }
        }
    }
}

/**
 * Uses the launcher from HandleScreenEvents so the returning result reaches its callback, and tags
 * the request with the ACTIVATION source.
 */
private fun launchPhoneVerification(
    mediator: () -> FeatureProvider,
    activity: Activity,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    launcher.launch(
        mediator().phoneVerificationFeatureApi.createIntent(
            activity,
            PhoneVerificationFeatureApi.SOURCE.ACTIVATION,
        ),
    )
}

/**
 * Calls onGranted directly before Android 13 or when the permission is already held. Otherwise it
 * only starts the request, and onGranted is not called for that path; the launcher's result
 * callback decides what happens next.
 */
private fun checkPermissionsAndOpenPhoneVerificationScreen(
    permissions: () -> PermissionManager,
    activity: Activity,
    onGranted: () -> Unit,
    mNotificationPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) {
    if (!Android.isAndroid13OrLater()) {
        onGranted()
    } else {
        if (permissions().hasPermission(
                activity, Manifest.permission.POST_NOTIFICATIONS
            )
        ) {
            onGranted()
        } else {
            mNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
