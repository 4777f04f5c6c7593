/*
 * Hosts Compose content in a bottom sheet dialog and relays its template actions to a view model
 * owned by the activity. onCreate injects the factory, which must happen before the lazily created
 * view model is first read in onCreateView or handleAction. Actions from the content pass through
 * handleAction, which closes the sheet for some of them. onViewCreated holds the sheet fully open,
 * and onDestroy reports the sheet as hidden.
 */
package by.zalrezo.messaging.ui.customtemplates

import by.zalrezo.messaging.ui.customtemplates.compose.component.CustomTemplatesConfirmStopEditContent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.compose.ComposeView as composeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.templates.actions.TemplateAction
import app.inbox.di.DaggerInboxComponent
import app.inbox.di.MessagingFeatureDependencies
import app.di4.fragmentDependencies
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.theme.tokens.ZalrezoTheme as AppTheme

class BottomSheetCustomTemplatesStopEditFragment : BottomSheetDialogFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Shared with the hosting activity.
    private val viewModel: CustomTemplatesViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Calls dismiss for ContinueEditMode, HideStopEditBottomSheet and StopEditMode before
     * forwarding. Every action, including those three, still reaches the view model afterwards.
     */
    private fun handleAction(action: TemplateAction) {
        if (action is TemplateAction.ContinueEditMode ||
            action is TemplateAction.HideStopEditBottomSheet ||
            action is TemplateAction.StopEditMode
        ) {
            dismiss()
        }
        viewModel.handleAction(action)
    }

    override fun getTheme(): Int = R.style.BottomSheetStyleNew

    /**
     * Injection runs after super.onCreate but before any view exists. This keeps viewModelFactory
     * set before the viewModels delegate first needs it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DaggerInboxComponent
            .factory()
            .create(fragmentDependencies()[MessagingFeatureDependencies::class.java] as MessagingFeatureDependencies)
            .injectCustomTemplatesStopEdit(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        composeView {
            val uiState by viewModel.uiState.collectAsState()
            val scope = rememberCoroutineScope()
            AppTheme {
                CustomTemplatesConfirmStopEditContent(
                    handleAction = ::handleAction
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the dialog is not a BottomSheetDialog, the method returns and the sheet keeps its
        // default behaviour.
        val dialog: BottomSheetDialog = dialog as? BottomSheetDialog ?: return
        val bottomSheetDialogInternal = dialog
        val bottomSheet =
            bottomSheetDialogInternal.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        // The !! throws if the dialog has no view with the material design_bottom_sheet id.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        // The sheet opens fully expanded, sized to its content, and cannot be dragged down into a
        // hidden state.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isFitToContents = true
        behavior.isHideable = false
        behavior.peekHeight = 0
    }

    override fun onDestroy() {
        // Sent on every destroy, whatever closed the sheet. After a button dismiss, the view model
        // therefore receives a hide action from here as well.
        viewModel.handleAction(TemplateAction.HideStopEditBottomSheet)
        super.onDestroy()
    }

    companion object {
        fun newInstance() = BottomSheetCustomTemplatesStopEditFragment()
    }
}
