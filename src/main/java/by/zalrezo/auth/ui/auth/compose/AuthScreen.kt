/*
 * Runs the login and registration screen: it connects an AuthViewModel to the Compose UI and to
 * the Android activities that the auth flow opens. AuthScreen holds the saveable UI state, which
 * is the selected tab, the login type and the registration notification checkbox. It forwards user
 * actions and tracking events to the view model and draws the content from the view model's state.
 * HandleScreenEvents collects the view model's one-off events and turns them into navigation,
 * snackbars, permission requests and activity-result handling. Successful flows end by finishing
 * the host activity with RESULT_OK. On Android 13 and later, that finish first goes through a
 * notification permission check, which may show a bottom sheet instead.
 */
package by.zalrezo.auth.ui.auth.compose

import analytics.putAnalyticsData
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth2.AuthEvent
import app.auth2.Finish
import app.auth2.FinishWithCredentials
import app.auth2.ForceFinish
import app.auth2.OpenAccountActivationWithCodeScreen
import app.auth2.OpenForgetPasswordScreen
import app.auth2.OpenLoginWithSmsCodeVerificationScreen
import app.auth2.OpenMfaScreen
import app.auth2.OpenNotificationSettingsScreen
import app.auth2.OpenSocialAuthScreen
import app.auth2.OpenSocialRegistrationScreen
import app.auth2.OpenWebViewScreen
import app.auth2.RequestPermissions
import app.auth2.ShowErrorSnackBar
import app.auth2.ShowNotificationsChangedPopup
import by.zalrezo.auth.ui.activation.ActivationAccountActivity
import by.zalrezo.auth.ui.auth.AuthViewModel
import by.zalrezo.auth.ui.auth.compose.component.AuthScreenContent
import by.zalrezo.auth.ui.auth.compose.component.login.LoginScreenContent
import by.zalrezo.auth.ui.auth.compose.component.registration.RegistrationScreenContent
import by.zalrezo.auth.ui.auth.compose.model.AuthLoginType
import by.zalrezo.auth.ui.auth.model.AuthScreenType
import by.zalrezo.auth.ui.base.compose.NotificationPermissionBottomSheet
import by.zalrezo.auth.ui.base.compose.RegistrationNotificationRulesEditSuccessPopup
import by.zalrezo.auth.ui.forgetpassword.ForgetPasswordActivity
import by.zalrezo.auth.ui.socialauth.ZalrezoSocialAuthClient
import by.zalrezo.auth.ui.socialnetworkntf.SocialNetworkRegistrationActivity
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.BottomSheetState
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.SheetValue
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.rememberBottomSheetState
import by.zalrezo.core.android.utils.Android
import by.zalrezo.mediator.api.CodeVerificationFeatureApi
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R
import com.skydoves.balloon.compose.BalloonWindow
import app.format2.SpanFormatter
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import app.mediator.FeatureProvider
import app.permissions.core.PermissionManager

/**
 * The factory, social client, feature provider and permission manager come in as lambdas and are
 * only invoked where they are used. viewModel returns the instance already stored for this owner,
 * so the factory only matters the first time.
 */
@Composable
fun AuthScreen(
    initialScreenType: AuthScreenType,
    getSocialLoginClient: () -> ZalrezoSocialAuthClient,
    getViewModelProvider: () -> ViewModelProvider.Factory,
    mediatorFunc: () -> FeatureProvider,
    permissions: () -> PermissionManager,
) {
    // This host is shared by AuthScreenContent, which displays it, and HandleScreenEvents, which
    // shows snackbars in it. It is remembered but not saved, so it starts empty after recreation.
    val snackBarHostState = remember { SnackbarHostState() }
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    val authViewModel = viewModel<AuthViewModel>(factory = getViewModelProvider())
    // Collects the view model state only while the lifecycle is at least STARTED.
    val uiState = authViewModel.state.collectAsStateWithLifecycle()

    // Starts unchecked and survives recreation. In this file it changes only through the
    // notification settings result handled in HandleScreenEvents.
    val registrationNotificationChecked = rememberSaveable { mutableStateOf(false) }
    // initialScreenType is read only on first composition, because rememberSaveable has no key.
    // Later values passed in are ignored once a tab is stored.
    val tab: MutableState<AuthScreenType> = rememberSaveable { mutableStateOf(initialScreenType) }
    val selectedAuthLoginType: MutableState<AuthLoginType> = rememberSaveable { mutableStateOf(AuthLoginType.SMS) }
    // Uses plain remember because a BalloonWindow is tied to the current views. It stays null
    // until the popup composable hands over its window, so a ShowNotificationsChangedPopup event
    // before that shows nothing.
    val notificationRulesEditSuccessBalloonFunc: MutableState<BalloonWindow?> = remember { mutableStateOf(null) }
    val bottomSheetState = rememberBottomSheetState()

    // Runs on first composition and again after every tab change, so each switch sends exactly one
    // screen-opened event. The Login case includes the login type selected at that moment; the
    // Registration case does not.
    LaunchedEffect(tab.value) {
        when (tab.value) {
            AuthScreenType.Login -> {
                authViewModel.handleAction(action = AuthEvent.ScreenEvent.TrackScreenOpened(AuthScreenType.Login, selectedAuthLoginType.value))
            }

            AuthScreenType.Registration -> {
                authViewModel.handleAction(action = AuthEvent.ScreenEvent.TrackScreenOpened(AuthScreenType.Registration))
            }
        }
    }

    // Keyed on Unit, so the collector starts once and lives as long as this composition.
    LaunchedEffect(Unit) {
        // The initial value is skipped so that only user changes are tracked
        snapshotFlow { selectedAuthLoginType.value }
            .drop(1)
            .collect {
                // snapshotFlow emits only when the value differs from the previous one, so
                // reselecting the same type sends no event.
                authViewModel.handleAction(action = AuthEvent.LoginEvent.TrackLoginTypeChanged(selectedAuthLoginType.value))
            }
    }

    // Init is sent before the social client callbacks are registered. Social results become a
    // SocialAuth action, and credentials picked by the client become a LoginWithEmailAndPassword
    // action, both routed through the same view model.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        authViewModel.handleAction(AuthEvent.ScreenEvent.Init)
        // Runs in the lifecycle owner's scope, so the registration is cancelled if the owner is
        // destroyed before it runs.
        lifecycleOwner.lifecycleScope.launch {
            getSocialLoginClient().apply {
                setCallbacks(
                    onResultReceived = WeakReference(
                        { result ->
                            authViewModel.handleAction(AuthEvent.ScreenEvent.SocialAuth(result))
                        }
                    ),
                    onCredentialsReceived = WeakReference(
                        { email, password ->
                            authViewModel.handleAction(AuthEvent.LoginEvent.LoginWithEmailAndPassword(email, password))
                        }
                    )
                )
            }
        }
    }

    // The sheet is composed only while it is not Hidden; it is shown from the permission result
    // below. Dismissing it sends ForceFinish, which finishes without rechecking the permission.
    // The positive button sends RequestPermissions, which may lead to a new system prompt through
    // the matching event.
    if (bottomSheetState.currentValue != SheetValue.Hidden) {
        NotificationPermissionBottomSheet(
            bottomSheetState = bottomSheetState,
            onDismiss = { authViewModel.handleAction(AuthEvent.ScreenEvent.ForceFinish) },
            onPositiveButtonClick = { authViewModel.handleAction(AuthEvent.ScreenEvent.RequestPermissions) }
        )
    }

    // Stores the balloon window that the popup provides, so HandleScreenEvents can show it later.
    RegistrationNotificationRulesEditSuccessPopup {
        notificationRulesEditSuccessBalloonFunc.value = it
    }

    // Writing the tab from onUpdateTab also restarts the tracking effect keyed on tab.value above.
    AuthScreenContent(
        visible = uiState.value.loading,
        error = uiState.value.error,
        tab = tab.value,
        snackBarHostState = snackBarHostState,
        loginScreenContent = {
            LoginScreenContent(
                socialNetworks = uiState.value.socialNetworks,
                isVisible = uiState.value.loginSmsError,
                content = uiState.value.loginError,
                handleAction = authViewModel::handleAction,
                onAuthLoginTypeChanged = { selectedAuthLoginType.value = it },
            )
        },
        registrationScreenContent = {
            RegistrationScreenContent(
                socialNetworks = uiState.value.socialNetworks,
                notificationSettingsChecked = registrationNotificationChecked.value,
                title = uiState.value.registrationEmailError,
                helpLink = uiState.value.registrationPasswordError,
                registerError = uiState.value.registrationError,
                handleAction = authViewModel::handleAction,
            )
        },
        onUpdateTab = {
            tab.value = it
        },
        onErrorRetryClick = {
            authViewModel.handleAction(action = AuthEvent.ScreenEvent.CloseErrorScreen)
        },
    )

    // The balloon is passed as a getter so the value is read when an event arrives, not captured
    // at composition.
    HandleScreenEvents(
        viewModel = authViewModel,
        snackBarHostState = snackBarHostState,
        tab = tab.value,
        notificationRulesEditSuccessBallonFunc = { notificationRulesEditSuccessBalloonFunc.value },
        registrationNotificationCheckedChanged = {
            registrationNotificationChecked.value = it
        },
        getSocialLoginClient = getSocialLoginClient,
        mediatorFunc = mediatorFunc,
        permissions = permissions,
        bottomSheetState = bottomSheetState,
    )
}

/**
 * Collects one-off view model events and registers every activity-result launcher they need.
 */
@Composable
internal fun HandleScreenEvents(
    viewModel: AuthViewModel,
    snackBarHostState: SnackbarHostState,
    tab: AuthScreenType,
    notificationRulesEditSuccessBallonFunc: () -> BalloonWindow?,
    registrationNotificationCheckedChanged: (Boolean) -> Unit,
    getSocialLoginClient: () -> ZalrezoSocialAuthClient,
    mediatorFunc: () -> FeatureProvider,
    permissions: () -> PermissionManager,
    bottomSheetState: BottomSheetState,
) {
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    // Without an Activity the function returns before registering launchers or collecting events,
    // so no event is handled.
    val context: Activity = LocalActivity.current ?: return
    // Marks the auth result as successful and closes the activity. The returned activity is not
    // used by callers here.
    val finishWithSuccess = {
        context.setResult(Activity.RESULT_OK)
        context.finish()
        context
    }

    // A denial on Android 13+ shows the bottom sheet only when a rationale is due; otherwise it
    // finishes anyway. A grant, or any result on older versions, finishes right away. So the
    // permission answer never keeps the user on this screen unless the sheet is shown.
    val notificationPermissionLauncher: ManagedActivityResultLauncher<String, Boolean> = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            if (Android.isAndroid13OrLater() && !isGranted) {
                val showRationale = permissions().shouldShowRationale(
                    activity = context,
                    permission = Manifest.permission.POST_NOTIFICATIONS
                )
                if (showRationale) {
                    lifecycleOwner.lifecycleScope.launch {
                        bottomSheetState.show()
                    }
                } else {
                    finishWithSuccess()
                }
            } else {
                finishWithSuccess()
            }
        }
    )
    // Asks for the notification permission before finishing when it is still missing
    val finish = {
        if (!Android.isAndroid13OrLater() || permissions().hasPermission(context, Manifest.permission.POST_NOTIFICATIONS)) {
            finishWithSuccess()
        } else {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    // Only RESULT_OK is tracked and finishes. A cancelled social registration leaves the auth
    // screen open with no action sent.
    val socialRegistrationLauncher: ManagedActivityResultLauncher<Intent, ActivityResult> = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.handleAction(action = AuthEvent.ScreenEvent.TrackSuccessSocialRegistration)
                finish()
            }
        }
    )
    // Any non-OK result from code verification leaves the screen as it was.
    val loginWithSmsCodeVerificationScreenLauncher: ManagedActivityResultLauncher<Intent, ActivityResult> = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }
    )
    // Used for the MFA flow. On any non-OK result, the current tab's screen-opened event is sent
    // again without a login type. The launcher always calls the onResult from the latest
    // composition, so tab is current.
    val loginWithSmsScreenLauncher: ManagedActivityResultLauncher<Intent, ActivityResult> = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                finish()
            } else {
                viewModel.handleAction(action = AuthEvent.ScreenEvent.TrackScreenOpened(tab))
            }
        }
    )

    // With no result data, the checkbox is set to checked and an empty id list is sent. For
    // example, UNSELECTED_ALL_KEY true with ids [3, 7] unchecks the box and sends [3, 7].
    val notificationSettingsResult: ManagedActivityResultLauncher<Intent, ActivityResult> =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    val unselectedAll: Boolean = data?.getBooleanExtra("UNSELECTED_ALL_KEY", false) ?: false
                    val unselectedIds: LongArray = data?.getLongArrayExtra("UNSELECTED_IDS_KEY") ?: longArrayOf()
                    registrationNotificationCheckedChanged(!unselectedAll)
                    viewModel.handleAction(
                        action = AuthEvent.RegisterEvent.UpdateNotificationSettingsIds(unselectedIds.toList())
                    )
                }
            }
        )

    // Events are handled one at a time in arrival order. showSnackbar suspends until the snackbar
    // is dismissed, so later events wait behind it. The collector restarts only if the view model
    // instance changes.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is ForceFinish -> {
                    // Finishes without the notification permission check that Finish goes through.
                    finishWithSuccess()
                }

                is Finish -> {
                    finish()
                }

                is RequestPermissions -> {
                    // On versions below Android 13 this event does nothing, and the screen stays
                    // open.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }

                is OpenSocialAuthScreen -> {
                    // The outcome returns through the callbacks registered at ON_CREATE, not
                    // through a launcher here.
                    getSocialLoginClient().startSocialLogin(event.socialNetwork)
                }

                is OpenSocialRegistrationScreen -> {
                    val intent = SocialNetworkRegistrationActivity
                        .createIntent(
                            context = context,
                            socialAuthRegistrationData = event.socialAuthRegistrationData,
                            socialNetwork = event.socialNetwork
                        )
                    socialRegistrationLauncher.launch(intent)
                }

                is OpenMfaScreen -> {
                    // Launched through loginWithSmsScreenLauncher, so a cancelled MFA check
                    // re-sends the screen-opened tracking event.
                    val intent = mediatorFunc().codeVerificationFeatureApi
                        .startVerificationWithSource(
                            context = context,
                            token = event.token,
                            phoneNum = event.phone,
                            source = CodeVerificationFeatureApi.SOURCE.MFA
                        )
                    loginWithSmsScreenLauncher.launch(intent)
                }

                is OpenAccountActivationWithCodeScreen -> {
                    context.startActivity(
                        ActivationAccountActivity
                            .createIntent(
                                context = context,
                                email = event.email,
                                token = event.token
                            )
                    )
                }

                is ShowErrorSnackBar -> {
                    // A null error falls back to the generic SMS error string. A non-null error is
                    // passed through SpanFormatter and shown as plain text via toString.
                    val message = event.error?.let {
                        SpanFormatter.buildSpannedText(
                            spanContent = it,
                            linkClickCallback = { link ->
                                context.startActivity(
                                    WebViewActivity.createIntent(context, link)
                                )
                            }
                        ).toString()
                    } ?: context.getString(R.string.signup_login_sms_error)
                    snackBarHostState.showSnackbar(message)
                }

                is OpenWebViewScreen -> {
                    context.startActivity(WebViewActivity.createIntent(context, event.link))
                }

                is FinishWithCredentials -> {
                    // finish runs only after saveCredentials returns. Both are cancelled if the
                    // lifecycle owner is destroyed first.
                    lifecycleOwner.lifecycleScope.launch {
                        getSocialLoginClient().saveCredentials(
                            login = event.email,
                            password = event.password,
                            activityContext = context
                        )
                        finish()
                    }
                }

                is OpenLoginWithSmsCodeVerificationScreen -> {
                    val codeVerificationFeatureApi = mediatorFunc().codeVerificationFeatureApi
                    // Tags the verification intent with the event's source under extra_source
                    // before launching it.
                    val intent = codeVerificationFeatureApi.startVerification(context, event.token, event.phone)
                        .putAnalyticsData {
                            put("extra_source", event.source)
                        }
                    loginWithSmsCodeVerificationScreenLauncher.launch(intent)
                }

                is OpenForgetPasswordScreen -> {
                    context.startActivity(
                        ForgetPasswordActivity.createIntent(
                            context = context,
                            login = event.email
                        )
                    )
                }

                is OpenNotificationSettingsScreen -> {
                    // Opens the settings with the current selection. The edited selection comes
                    // back through notificationSettingsResult.
                    val intent = mediatorFunc().registrationNavigator
                        .registration(
                            context = context,
                            unselectedIds = event.unselectedIds.toLongArray(),
                            selectAllItems = event.isChecked
                        )
                    notificationSettingsResult.launch(intent)
                }

                is ShowNotificationsChangedPopup -> {
                    // Does nothing while no balloon window has been provided.
                    notificationRulesEditSuccessBallonFunc()?.showAlignBottom()
                }
            }
        }
    }
}
