/*
 * Hosts the notification topic picker and turns its screen actions into activity results. Three
 * launch extras, normally set by createIntent, are read lazily from the intent; the unselected ids
 * and the select-all flag feed the Init action, and the registration flag sets isActionEnabled.
 * The Compose content collects the view model state and closes with RESULT_OK once success is set.
 * Finish returns the chosen ids as result extras, EmptyFinish closes without setting a result, and
 * all other actions go to the view model.
 */
package by.zalrezo.settings.notifications.ui.registration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import by.zalrezo.compose.ui.theme.widgets.setComposeContent
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import dependencies.findDependencies
import javax.inject.Inject
import notification.registration.NotificationRegistrationAction
import notifications.registration.NotificationsRegistrationSettingsScreen
import settings.notifications.di.DaggerNotificationsSettingsComponent
import settings.notifications.di.NotificationsDependencies as NotificationsSettingsDependencies

/**
 * The notification topics a user picks: during registration the choice goes back to the sign-up
 * screen as the result (continue flow), otherwise it is saved to the backend.
 */
class NotificationsRegistrationSettingsActivity : BaseActivity() {

    /**
     * Set by injectRegistrationSettings in injectDependencies; as a lateinit, any read before that
     * throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is injected, so the view model must not be touched before injectDependencies has
     * run.
     */
    private val viewModel: NotificationsRegistrationSettingsViewModel by viewModels { viewModelFactory }

    /**
     * A missing extra gives an empty list rather than null.
     */
    private val unselectedIds: List<Long> by lazy(LazyThreadSafetyMode.NONE) {
        intent.getLongArrayExtra(EXTRA_UNSELECTED_IDS)?.toList().orEmpty()
    }

    /**
     * Defaults to false when the extra is missing.
     */
    private val selectAllItems: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra(EXTRA_SELECT_ALL_ITEMS, false)
    }

    /**
     * Defaults to true, so an intent without this extra counts as coming from registration.
     */
    private val fromRegistration: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra(EXTRA_FROM_REGISTRATION, true)
    }

    /**
     * The entry is cast with a non-null as, so an absent or wrongly typed entry throws here.
     */
    override fun injectDependencies() {
        super.injectDependencies()
        val component = DaggerNotificationsSettingsComponent.factory().create(
            findDependencies(this)[NotificationsSettingsDependencies::class.java] as NotificationsSettingsDependencies
        )
        component.injectRegistrationSettings(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model survives recreation with its state, so the topics are loaded only once.
        if (savedInstanceState == null) {
            // Sends Init with the launch extras only on a fresh start.
            initSettings()
        }
        setComposeContent {
            // collectAsStateWithLifecycle collects only while the activity is at least started.
            val state by viewModel.stateFlow.collectAsStateWithLifecycle()
            // Saving succeeded: the caller is told with RESULT_OK and the screen closes.
            LaunchedEffect(state.success) {
                // The effect also runs once at first composition while success is still false, so
                // the check is needed.
                if (state.success) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
            // isContentVisible is always false here; only isActionEnabled changes, taking the
            // registration flag.
            NotificationsRegistrationSettingsScreen(
                state = state,
                isContentVisible = false,
                isActionEnabled = fromRegistration,
                handleAction = ::handleAction
            )
        }
    }

    /**
     * RetryInit uses this method too, so a retry sends the same launch extras again.
     */
    private fun initSettings() {
        viewModel.onAction(NotificationRegistrationAction.Init(unselectedIds, selectAllItems))
    }

    private fun handleAction(action: NotificationRegistrationAction) {
        when (action) {
            // Continue flow: the registration screen reads the choice from the result.
            is NotificationRegistrationAction.Finish -> {
                // The ids go back as a LongArray, the same form the input extra uses.
                setResult(
                    RESULT_OK,
                    Intent()
                        .putExtra(RESULT_UNSELECTED_IDS, action.ids.toLongArray())
                        .putExtra(RESULT_UNSELECTED_ALL, action.isUnselectedAll)
                )
                finish()
            }
            // No result is set, so the caller gets the default RESULT_CANCELED after the back
            // press is tracked.
            NotificationRegistrationAction.EmptyFinish -> {
                viewModel.trackBackPressed()
                finish()
            }
            NotificationRegistrationAction.RetryInit -> initSettings()
            is NotificationRegistrationAction.Link -> openWebView(action.url)
            else -> viewModel.onAction(action)
        }
    }

    /**
     * The URL is opened in a separate web view screen; this activity stays in the back stack.
     */
    private fun openWebView(url: String) {
        startActivity(WebViewActivity.createIntent(this, url))
    }

    /**
     * The result keys are private and differ from the input extra keys, so code outside this class
     * must read the result under the same literal strings.
     */
    companion object {
        private const val EXTRA_UNSELECTED_IDS = "extra_unselected_ids"
        private const val EXTRA_SELECT_ALL_ITEMS = "extra_select_all_items"
        private const val EXTRA_FROM_REGISTRATION = "extra_from_registration"

        private const val RESULT_UNSELECTED_IDS = "UNSELECTED_IDS_KEY"
        private const val RESULT_UNSELECTED_ALL = "UNSELECTED_ALL_KEY"

        /**
         * All three extras are always set here, so the lazy defaults only matter for intents built
         * in some other way.
         */
        fun createIntent(
            context: Context,
            unselectedIds: LongArray,
            selectAllItems: Boolean,
            fromRegistration: Boolean
        ): Intent =
            Intent(context, NotificationsRegistrationSettingsActivity::class.java)
                .putExtra(EXTRA_UNSELECTED_IDS, unselectedIds)
                .putExtra(EXTRA_SELECT_ALL_ITEMS, selectAllItems)
                .putExtra(EXTRA_FROM_REGISTRATION, fromRegistration)
    }
}
