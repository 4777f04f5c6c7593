/*
 * Hosts the personal data settings screen as a Compose view inside a fragment and sends every
 * screen event through one dispatcher, handleAction. That dispatcher handles navigation itself:
 * phone and email verification, web links, the photo picker, finishing, ad creation and setting a
 * result for the caller. Every other event goes to the view model, whose uiState drives
 * recomposition. The view model and mediator depend on injection in onSetupViews, and
 * onViewCreated then sends Init, the type read from the arguments and, if requested, Refresh, in
 * that order.
 */
package by.zalrezo.settings.ui.personaldata

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.fragment.ViewBindingFragment
import by.zalrezo.mediator.api.PhoneVerificationFeatureApi
import by.zalrezo.re.ui.compose.ComposeView as composeView
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R
import settings.di.SettingsComponents
import settings.di.SettingsDependencies as SettingsFeatureDependencies
import by.zalrezo.settings.ui.SettingsActivity
import by.zalrezo.settings.ui.base.registerPhotoPicker
import by.zalrezo.settings.ui.personaldata.compose.PersonalDataSettingsScreen
import by.zalrezo.settings.ui.personaldata.compose.data.PersonalDataSettingsType
import app.personaldata.settings.PersonalDataEvent as PersonalSettingsDataAction
import app.personaldata.settings.PersonalDataEvent.CreateAdvert
import app.personaldata.settings.PersonalDataEvent.EmailVerification
import app.personaldata.settings.PersonalDataEvent.Finish
import app.personaldata.settings.PersonalDataEvent.Init
import app.personaldata.settings.PersonalDataEvent.OpenLink
import app.personaldata.settings.PersonalDataEvent.PhoneVerification
import app.personaldata.settings.PersonalDataEvent.Refresh
import app.personaldata.settings.PersonalDataEvent.RefreshPhone
import app.personaldata.settings.PersonalDataEvent.SelectNewPhoto
import app.personaldata.settings.PersonalDataEvent.SelfEmployedAlreadySavedLink
import app.personaldata.settings.PersonalDataEvent.ShowPhotoPicker
import app.personaldata.settings.PersonalDataEvent.UpdateMyAdsAfterSettingsChanges
import app.personaldata.settings.PersonalDataEvent.UpdateType
import app.di4.fragmentDependencies
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import app.mediator.FeatureProvider

class PersonalDataSettingsFragment : ViewBindingFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: FeatureProvider

    /**
     * Resolved lazily on first access, so viewModelFactory must already be injected when the view
     * model is first read.
     */
    private val viewModel by viewModels<PersonalDataSettingsViewModel> { viewModelFactory }

    private val settingsType by lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to the PRIVATE ordinal only when there are no arguments at all. A null type
        // stored by newInstance reads back as 0 from getInt.
        arguments?.getInt(KEY_PERSONAL_DATA_SETTINGS_TYPE) ?: PersonalDataSettingsType.PRIVATE.ordinal
    }
    private val isRefreshRequested by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(KEY_PERSONAL_DATA_SETTINGS_REFRESH) ?: false
    }

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires.
     * Only RESULT_OK triggers RefreshPhone, which the dispatcher forwards to the view model.
     */
    private val phoneVerificationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            handleAction(RefreshPhone)
        }
    }
    /**
     * A picked image becomes SelectNewPhoto, which the dispatcher forwards to the view model.
     */
    private val imagePickerLauncher = registerPhotoPicker { handleImageUri(it) }

    private fun launchImagePicker() {
        imagePickerLauncher.launch(1)
    }

    private fun setupActionBarTitle() {
        (activity as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.settings_personal_data_title)
    }

    private fun handleImageUri(uri: Uri) {
        handleAction(SelectNewPhoto(uri))
    }

    private fun handleAction(action: PersonalSettingsDataAction) {
        // Navigation events are handled here because they need the fragment's context or activity.
        // Every other event, including Init, Refresh and UpdateType, falls to the else branch and
        // reaches the view model.
        when (action) {
            is PhoneVerification -> {
                // An empty phone opens verification as a new entry, OTHER; an existing phone opens
                // it as a change, CHANGE_PHONE.
                val screenSource = if (action.phoneEmpty) {
                    PhoneVerificationFeatureApi.SOURCE.OTHER
                } else {
                    PhoneVerificationFeatureApi.SOURCE.CHANGE_PHONE
                }
                phoneVerificationLauncher.launch(mediator.phoneVerificationFeatureApi.createIntent(requireContext(), screenSource))
            }
            is Finish -> {
                val activity = requireActivity()
                // The toast is shown only when saving was requested and the host is a
                // SettingsActivity. The activity finishes in every case.
                if (action.withSave) {
                    (activity as? SettingsActivity)?.showSaveSuccessToast()
                }
                activity.finish()
            }
            is OpenLink -> {
                startActivity(WebViewActivity.createIntent(requireContext(), action.link))
            }
            EmailVerification -> {
                startActivity(mediator.personalDataNavigator.createIntent(requireContext()))
            }
            SelfEmployedAlreadySavedLink -> {
                startActivity(
                    WebViewActivity.createIntent(requireContext(), getString(R.string.settings_personal_data_self_employed_already_saved_link))
                )
            }
            ShowPhotoPicker -> launchImagePicker()
            CreateAdvert -> {
                startActivity(
                    mediator.adInsertionNavigator.advertInsertion(requireContext(), true).also {
                        // CLEAR_TOP clears any activities above an existing instance of the ad
                        // insertion screen in the task.
                        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                )

                // The settings activity closes after the ad screen is started, so Back does not
                // return here.
                requireActivity().finish()
            }
            // Only sets the host's result, which is delivered when the activity later finishes;
            // this branch does not finish anything.
            UpdateMyAdsAfterSettingsChanges -> {
                // Tells the calling screen to reload its page
                activity?.let {
                    Intent().apply {
                        putExtra("KEY_RELOAD_PAGE", true)
                    }.run { it.setResult(Activity.RESULT_OK, this) }
                }
            }
            else -> viewModel.handleAction(action)
        }
    }

    /**
     * Turns the stored ordinal back into a settings type for the view model.
     */
    private fun createTypeAction() = UpdateType(PersonalDataSettingsType.fromOrdinal(settingsType))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeView {
            // collectAsState recomposes the screen whenever the view model emits a new uiState.
            val state = viewModel.uiState.collectAsState()
            // The mediator is handed over through a lambda, so the screen reads it only when it
            // needs it.
            PersonalDataSettingsScreen(state.value, ::handleAction) { mediator }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBarTitle()
        // Init is sent before the type and before the optional Refresh.
        handleAction(Init)
        handleAction(createTypeAction())
        if (isRefreshRequested) {
            handleAction(Refresh)
        }
    }

    override fun onSetupViews() {
        super.onSetupViews()
        // Builds the settings component from dependencies looked up by class and fills the @Inject
        // fields of this fragment.
        SettingsComponents.builder().createComponent(fragmentDependencies().get(SettingsFeatureDependencies::class.java) as SettingsFeatureDependencies).injectPersonalDataSettingsFragment(this)
    }

    companion object {

        private const val KEY_PERSONAL_DATA_SETTINGS_TYPE = "KEY_PERSONAL_DATA_SETTINGS_TYPE"
        private const val KEY_PERSONAL_DATA_SETTINGS_REFRESH = "KEY_PERSONAL_DATA_SETTINGS_REFRESH"

        /**
         * The type may be null. forceRefresh makes onViewCreated send Refresh after the type.
         */
        fun newInstance(personalDataSettingsType: Int?, forceRefresh: Boolean) =
            PersonalDataSettingsFragment().apply {
                arguments = bundleOf(
                    KEY_PERSONAL_DATA_SETTINGS_TYPE to personalDataSettingsType,
                    KEY_PERSONAL_DATA_SETTINGS_REFRESH to forceRefresh
                )
            }
    }
}
