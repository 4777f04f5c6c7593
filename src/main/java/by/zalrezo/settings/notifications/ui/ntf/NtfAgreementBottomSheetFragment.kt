/*
 * A notifications agreement screen, built in Compose, shown in a bottom sheet that the user cannot
 * cancel. onCreate injects the dependencies before anything reads the view model. onCreateView
 * sends Init and then renders the view model's state. Screen actions go through handleAction,
 * which either navigates or passes the action to the view model. Closing goes through
 * dismissWithResult, which posts a fragment result before dismissing.
 */
package by.zalrezo.settings.notifications.ui.ntf

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.di4.fragmentDependencies
import app.fragment.SafeBottomSheetFragment
import app.mediator.FeatureProvider
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.re.ui.compose.ComposeView as composeView
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import settings.notifications.di.DaggerNotificationsSettingsComponent
import settings.notifications.di.NotificationsDependencies as NotificationsSettingsDependencies
import ntf.NtfAgreementAction
import by.zalrezo.settings.notifications.ui.ntf.compose.NtfAgreementScreen
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class NtfAgreementBottomSheetFragment : SafeBottomSheetFragment() {

    override fun getTheme() = by.zalrezo.re.ui.R.style.BottomSheetStyleNew

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so other fragments of that activity share this view model and
     * it outlives the sheet; the factory is only read when the view model is first accessed.
     */
    private val viewModel: NtfAgreementViewModel by viewModels(factoryProducer = { viewModelFactory }, ownerProducer = { requireActivity() })

    lateinit var mediator: FeatureProvider

    companion object {
        fun newInstance() = NtfAgreementBottomSheetFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView touches viewModel, because viewModelFactory and mediator
        // are lateinit and would throw if read first.
        DaggerNotificationsSettingsComponent.factory()
            .create(fragmentDependencies()[NotificationsSettingsDependencies::class.java] as NotificationsSettingsDependencies)
            .injectNtfAgreementSheet(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Sent on every view creation, including after a configuration change, so the shared view
        // model may receive Init more than once.
        handleAction(NtfAgreementAction.Init)
        return composeView {
            val state by viewModel.state.collectAsState()

            ZalrezoTheme {
                NtfAgreementScreen(
                    state = state,
                    onAction = ::handleAction
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.run {
            // Relies on the Material bottom sheet container being present in the dialog; the !!
            // throws if it is not.
            val bottomSheetStyle = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!! as FrameLayout
            with(BottomSheetBehavior.from(bottomSheetStyle)) {
                // Expanded with a peek height of zero and not hideable, so dragging cannot
                // collapse or hide the sheet.
                state = BottomSheetBehavior.STATE_EXPANDED
                isFitToContents = true
                isHideable = false
                peekHeight = 0
            }
        }
        // Together with the behavior above, back presses and outside taps do not close the sheet,
        // so only the screen's actions do.
        isCancelable = false
    }

    private fun openWebView(urlToOpen: String) {
        startActivity(
            WebViewActivity.createIntent(
                context = requireContext(),
                url = urlToOpen
            )
        )
    }

    // Closes the sheet once the launched notification screen reports success.
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if(result.resultCode == Activity.RESULT_OK) {
                // Any other result code, such as RESULT_CANCELED, leaves the sheet open.
                dismissWithResult()
            }
        }

    private fun handleAction(action: NtfAgreementAction) {
        when (action) {
            NtfAgreementAction.Close -> {
                dismissWithResult()
            }

            NtfAgreementAction.NotificationSettings -> {
                // The view model is told first, then the registration screen is launched for a
                // result, and resultLauncher decides whether to close.
                viewModel.onAction(action)
                resultLauncher.launch(
                    mediator.registrationNavigator.registration(
                        context = requireContext(),
                        selectAllItems = false,
                        fromRegistration = false
                    )
                )
            }

            is NtfAgreementAction.Link -> {
                openWebView(urlToOpen = action.link)
            }

            NtfAgreementAction.NotificationSettingsScreen -> {
                // Started without waiting for a result, so the sheet closes immediately.
                requireContext().startActivity(mediator.registrationNavigator.settings(requireContext()))
                dismissWithResult()
            }

            else -> {
                // Init and any other action that needs no navigation.
                viewModel.onAction(action)
            }
        }
    }

    private fun dismissWithResult() {
        // The message is always "-1", so listeners only learn that the sheet was closed.
        setFragmentResult(
            "NTF_AGREEMENT_REQUEST_KEY",
            bundleOf("NTF_AGREEMENT_MESSAGE" to "-1")
        )
        dismiss()
    }
}
