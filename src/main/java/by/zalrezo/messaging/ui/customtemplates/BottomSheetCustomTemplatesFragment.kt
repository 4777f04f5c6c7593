/*
 * Shows the custom-templates list in an expanded bottom sheet drawn with Compose, and passes a
 * chosen template's text to the parent fragment manager as a fragment result. Screen actions go
 * through handleAction, which does the fragment-side work (dismissing, sending the result, opening
 * child sheets) and then forwards the action to the view model. Child sheets answer under the same
 * result key, and a non-empty answer is passed upward before this sheet closes. Injection in
 * onCreate must run before viewModel is first read.
 */
package by.zalrezo.messaging.ui.customtemplates

import by.zalrezo.messaging.ui.customtemplates.compose.CustomTemplatesScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.di4.fragmentDependencies
import app.theme.tokens.ZalrezoTheme
import app.inbox.di.DaggerInboxComponent
import app.inbox.di.MessagingFeatureDependencies
import app.templates.actions.TemplateAction
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.compose.ComposeView as composeView
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class BottomSheetCustomTemplatesFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model lives in the activity's store, so it is shared with other fragments of that
     * activity and outlives this sheet.
     */
    private val viewModel: CustomTemplatesViewModel by viewModels(ownerProducer = { requireActivity() }) { viewModelFactory }

    override fun getTheme() = R.style.BottomSheetStyleNew

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here so that viewModelFactory is set before onCreateView first reads
        // viewModel, and the cast throws if no MessagingFeatureDependencies is registered.
        DaggerInboxComponent.factory().create(
            fragmentDependencies()[MessagingFeatureDependencies::class.java] as MessagingFeatureDependencies
        ).injectBottomSheetCustomTemplates(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        ZalrezoTheme {
            // collectAsState recomposes the screen each time uiState emits.
            val state by viewModel.uiState.collectAsState()

            CustomTemplatesScreen(
                handleAction = ::handleAction,
                state = state,
            )
        }
    }

    override fun onDestroy() {
        // Clear goes to the activity-scoped view model, which would otherwise keep this sheet's
        // state after it is gone.
        handleAction(TemplateAction.Clear)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val d = dialog as? BottomSheetDialog
        if (d != null) {
            val bottomSheet = d.findViewById<FrameLayout>(MaterialR.id.design_bottom_sheet)
            // The sheet opens fully expanded with no peek height and cannot be dragged to a hidden
            // state.
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isFitToContents = true
            behavior.isHideable = false
            behavior.peekHeight = 0
        }

        // Takes results from the child sheets; a null or empty message is ignored, and any other
        // message is passed to the parent before the sheet closes.
        childFragmentManager.setFragmentResultListener("CUSTOM_TEMPLATES_RESULT_KEY", this) { _, bundle ->
            val result = bundle.getString("CUSTOM_TEMPLATES_MESSAGE") ?: return@setFragmentResultListener
            if (result.isEmpty()) return@setFragmentResultListener
            sendResult(result)
            handleAction(TemplateAction.Close)
        }
    }

    fun sendResult(text: String) {
        setFragmentResult("CUSTOM_TEMPLATES_RESULT_KEY", bundleOf("CUSTOM_TEMPLATES_MESSAGE" to text))
    }

    private fun handleAction(action: TemplateAction) {
        when (action) {
            TemplateAction.Close -> {
                // Close returns early, so it is the only action the view model never receives.
                dismiss()
                return
            }
            is TemplateAction.Send -> sendResult(action.template?.text ?: "")
            is TemplateAction.ShowActions -> {
                BottomSheetCustomTemplatesActionsFragment.create().show(childFragmentManager, "")
            }

            is TemplateAction.ShowConfirmStopEditMode -> {
                BottomSheetCustomTemplatesStopEditFragment.newInstance().show(childFragmentManager, "")
            }

            else -> {}
        }
        viewModel.handleAction(action)
    }

    companion object {
        fun newInstance() = BottomSheetCustomTemplatesFragment()
    }
}
