/*
 * Shows a bottom sheet asking the user to fill in account fields, built in Compose from a model
 * that SelfEmployedInfoViewModel creates from the field names passed in the arguments.
 * Dependencies are injected in onCreate, before the view model or navigator is used. Filling the
 * data starts the personal-data export intent and dismisses. Closing or cancelling first calls
 * requestDismiss on the view model, then dismisses.
 */
package by.zalrezo.solranor.ui.adinsertion

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import solranor.di.AdInsertionDependencies
import solranor.di.DaggerSolraNorComponent
import by.zalrezo.solranor.ui.adinsertion.compose.FillAccountInfoBottomSheetDialogContent
import app.di4.fragmentDependencies
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.compose.ComposeView as composeView
import app.fragment.SafeBottomSheetFragment
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import app.mediator.FeatureProvider
import app.theme.tokens.ZalrezoTheme as KufarTheme

class FillAccountInfoBottomSheetDialog : SafeBottomSheetFragment() {

    companion object {
        private const val KEY_ACCOUNT_FIELDS_TO_FILL = "KEY_ACCOUNT_FIELDS_TO_FILL"

        /**
         * Storing the field names in arguments lets them be restored when the fragment is
         * recreated.
         */
        fun newInstance(fieldsToFill: List<String>) = FillAccountInfoBottomSheetDialog().apply {
            arguments = bundleOf(
                KEY_ACCOUNT_FIELDS_TO_FILL to fieldsToFill
            )
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: FeatureProvider

    /**
     * Read once, on first access; if the arguments or the key are missing, the dialog model is
     * built from an empty list.
     */
    private val fieldsToFill by lazy(NONE) {
        arguments?.getStringArrayList(KEY_ACCOUNT_FIELDS_TO_FILL) ?: emptyList<String>()
    }

    // Scoped to the hosting activity so the state is shared with it
    private val viewModel: SelfEmployedInfoViewModel by viewModels(ownerProducer = { requireActivity() }) { viewModelFactory }

    override fun getTheme(): Int = R.style.BottomSheetStyleNew

    /**
     * A back press or a tap outside ends up here, so it takes the same cancelAndDismiss path as
     * the close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        cancelAndDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before viewModel or mediator is first used, since both rely on lateinit
        // fields that stay unset until injection. The cast requires the host to supply
        // AdInsertionDependencies.
        DaggerSolraNorComponent.newBuilder()
            .create(fragmentDependencies()[AdInsertionDependencies::class.java] as AdInsertionDependencies)
            .injectAccountInfoBottomSheet(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        KufarTheme {
            FillAccountInfoBottomSheetDialogContent(
                content = viewModel.buildDialogModel(requireContext(), fieldsToFill),
                onFillData = {
                    startActivity(mediator.personalDataNavigator.createExportIntent(requireContext()))
                    dismiss()
                },
                onClose = { cancelAndDismiss() }
            )
        }
    }

    private fun cancelAndDismiss() {
        viewModel.requestDismiss()
        dismiss()
    }
}
