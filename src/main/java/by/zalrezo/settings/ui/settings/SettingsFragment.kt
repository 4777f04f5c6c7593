/*
 * Shows the settings screen as a Compose view. It feeds the screen state from SettingsVM and sends
 * each clicked action to the hosting SettingsActivity, to an intent built by the injected
 * FeatureProvider, or to the view model's logout. Dependencies are injected by a component built
 * in onSetupViews, and every lateinit field must be set there before it is read. Any non-null item
 * from the view model's event flow finishes the hosting activity.
 */
package by.zalrezo.settings.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.settings.analytics.SettingsAnalytics
import by.zalrezo.compose.ui.theme.widgets.ZalrezoComposeView as createComposeView
import by.zalrezo.resources.R
import settings.di.SettingsComponents
import settings.di.SettingsDependencies as SettingsFeatureDependencies
import by.zalrezo.settings.ui.SettingsActivity
import by.zalrezo.settings.ui.settings.compose.SettingsScreen
import by.zalrezo.settings.ui.settings.data.Contacts
import by.zalrezo.settings.ui.settings.data.Delivery
import by.zalrezo.settings.ui.settings.data.GeneralInfo
import by.zalrezo.settings.ui.settings.data.ZalrezoPayment
import by.zalrezo.settings.ui.settings.data.NotificationsSettings
import by.zalrezo.settings.ui.settings.data.PaymentCards
import by.zalrezo.settings.ui.settings.data.MelvoTia
import by.zalrezo.settings.ui.settings.data.PersonalData
import by.zalrezo.settings.ui.settings.data.Requisites
import by.zalrezo.settings.ui.settings.data.Safety
import by.zalrezo.settings.ui.settings.data.SettingsAction as SettingsActionData
import app.di4.fragmentDependencies
import app.fragment.ViewBindingFragment
import javax.inject.Inject
import app.mediator.FeatureProvider

class SettingsFragment : ViewBindingFragment() {

    @Inject
    lateinit var mediator: FeatureProvider

    @Inject
    lateinit var settingsTracker: SettingsAnalytics

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The delegate is lazy, so viewModelFactory is only read on the first access to viewModel. An
     * access before injection throws because the lateinit field is still unset.
     */
    private val viewModel: SettingsVM by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView {
        val state = viewModel.uiState.collectAsStateWithLifecycle()

        // The initial value of null stands for no event yet, so the first composition does not
        // finish the activity.
        val eventsState = viewModel.eventsFlow.collectAsStateWithLifecycle(initialValue = null)
        val event = eventsState.value
        // Keyed on the event, the effect restarts whenever a different value arrives. The null
        // check at launch means only a real event ends the activity.
        LaunchedEffect(event) {
            if (eventsState.value != null) {
                activity?.finish()
            }
        }
        SettingsScreen(
            state = state.value,
            onCloseSnackBar = viewModel::clearError,
            onUpdateReminderClosed = viewModel::refresh,
            onActionClicked = ::onActionClicked,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time a view is created, so coming back to this fragment with a new view
        // reloads the state and logs another screen view.
        viewModel.refresh()
        settingsTracker.trackAccountSettingsView()
        (activity as? AppCompatActivity)?.supportActionBar?.title =
            getString(R.string.settings_title)
    }

    private fun onActionClicked(action: SettingsActionData) {
        // A detached fragment has no context, so the click is dropped rather than building intents
        // without one.
        val context = this@SettingsFragment.context ?: return
        when (action) {
            // The first five actions need the host to be a SettingsActivity. With any other host,
            // the as? cast in settingsActivity yields null and the click does nothing.
            GeneralInfo -> settingsActivity()?.openGeneralInfoSettings()
            PersonalData -> settingsActivity()?.openPersonalDataSettings()
            MelvoTia -> settingsActivity()?.openMelvoTiaSettings()
            Contacts -> settingsActivity()?.openContactSettings()
            Requisites -> settingsActivity()?.openRequisitesSettings()
            Delivery -> {
                startActivity(mediator.myOrdersNavigator.myOrders(context))
            }
            ZalrezoPayment -> {
                startActivity(mediator.contextIntentFactory.createIntent(context))
            }
            SettingsActionData.Logout -> viewModel.logout()
            Safety -> {
                startActivity(mediator.securityNavigator.security(context))
            }
            PaymentCards -> {
                startActivity(mediator.cards.createIntent(context))
            }
            NotificationsSettings -> {
                startActivity(mediator.registrationNavigator.settings(context, null))
            }
            SettingsActionData.AppSettings -> {
                startActivity(mediator.personalDataNavigator.createDeleteIntent(context))
            }
        }
    }

    private fun settingsActivity() = activity as? SettingsActivity

    override fun onSetupViews() {
        super.onSetupViews()
        // The cast throws if the dependencies map has no entry of this type.
        // injectSettingsFragment then fills mediator, settingsTracker and viewModelFactory.
        SettingsComponents.builder()
            .createComponent(
                fragmentDependencies()[SettingsFeatureDependencies::class.java] as SettingsFeatureDependencies,
            )
            .injectSettingsFragment(this)
    }
}
