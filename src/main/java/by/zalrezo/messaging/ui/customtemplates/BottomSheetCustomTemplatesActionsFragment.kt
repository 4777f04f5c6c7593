/*
 * Shows a Compose-rendered bottom sheet of custom template actions, backed by a view model scoped
 * to the host activity so its state is shared beyond this fragment. The factory is injected in
 * onCreate, before the view model is first read. onCreateView collects the view model's uiState
 * and routes each user action through handleAction. handleAction publishes a fragment result for
 * Send, dismisses on close or hide, and then forwards every action to the view model.
 * onViewCreated forces the sheet fully expanded, and onDestroy reports CloseActions.
 */
package by.zalrezo.messaging.ui.customtemplates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.di4.fragmentDependencies
import app.inbox.di.DaggerInboxComponent
import app.inbox.di.MessagingFeatureDependencies
import app.templates.actions.TemplateAction
import app.theme.tokens.ZalrezoTheme as KufarTheme
import by.zalrezo.re.ui.compose.ComposeView as composeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

class BottomSheetCustomTemplatesActionsFragment : BottomSheetDialogFragment() {
    /**
     * Must be assigned by the Dagger injection in onCreate before viewModel is first read, or the
     * lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the same instance outlives this sheet and is shared with anything
     * else using the activity's store.
     */
    private val viewModel: CustomTemplatesViewModel by viewModels(
        ownerProducer = {
            requireActivity()
        },
        factoryProducer = { viewModelFactory },
    )

    companion object {
        fun create() = BottomSheetCustomTemplatesActionsFragment()
    }

    override fun getTheme() = by.zalrezo.re.ui.R.style.BottomSheetStyleNew

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast fails if the dependencies map holds no MessagingFeatureDependencies entry.
        DaggerInboxComponent.factory()
            .create(fragmentDependencies()[MessagingFeatureDependencies::class.java] as MessagingFeatureDependencies)
            .injectCustomTemplatesActions(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        composeView {
            val state by viewModel.uiState.collectAsState()
            // Tied to the composition, so a pending hide launch is cancelled when the content
            // leaves the screen.
            val scope = rememberCoroutineScope()
            KufarTheme {
                Content(
                    state = state,
                    onHide = {
                        scope.launch {
                            handleAction(TemplateAction.HideActionsBottomSheet)
                        }
                    },
                    onAction = ::handleAction,
                )
            }
        }

    override fun onDestroy() {
        // Sent on every destroy, so after a close or hide tap the view model receives a close
        // action a second time.
        viewModel.handleAction(TemplateAction.CloseActions)
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        if (dialog is BottomSheetDialog) {
            val bottomSheet =
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isFitToContents = true
            behavior.isHideable = false // не hide-ится свайпом
            behavior.peekHeight = 0 // без peek
        }
    }

    private fun handleAction(action: TemplateAction) {
        if (action is TemplateAction.Send) {
            // A null template or null text still sends a result, with an empty message.
            val message = action.template?.text ?: ""
            setFragmentResult(
                "CUSTOM_TEMPLATES_RESULT_KEY",
                bundleOf("CUSTOM_TEMPLATES_MESSAGE" to message),
            )
        }

        // Dismissing does not stop the method, so the view model still receives the action.
        if (action is TemplateAction.CloseActions || action is TemplateAction.HideActionsBottomSheet) {
            dismiss()
        }

        viewModel.handleAction(action)
    }
}
