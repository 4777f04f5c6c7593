/*
 * Shows a Compose bottom sheet for promoting an ad, built from a MyAdsBottomSheetType passed in
 * the fragment arguments. The type reaches PromoteVM through a saved-state factory that calls the
 * injected PromoteVM.Factory, so injection in onCreate must happen before the view model is first
 * used. The view collects the view model's state and asks it for items once. Each user action
 * either dismisses the sheet or publishes a fragment result holding the action and the ad id, and
 * the sheet then closes.
 */
package by.zalrezo.newdesign.myads.ui.promote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.myads.R
import by.zalrezo.newdesign.myads.ui.injector
import by.zalrezo.newdesign.myads.ui.promote.domain.MyAdsBottomSheetAction
import by.zalrezo.re.ui.compose.ComposeView as composeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import logging.ErrorLogger
import promote.PromoteBottomSheetScreen
import app.theme.tokens.ZalrezoTheme

private const val MP_LOG_KEY = "MY_ADS_PROMOTE"
private const val SHEET_TYPE_ARG = "TYPE"
private const val RESULT_REQUEST_KEY = "REQUEST_KEY"
private const val RESULT_KEY_ACTION = "ACTION"
private const val RESULT_KEY_AD_ID = "AD_ID"

class PromoteBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * The type goes into the arguments bundle so it survives fragment recreation, and
         * sheetType reads it back with getParcelable.
         */
        fun newInstance(
            type: MyAdsBottomSheetType,
        ): BottomSheetDialogFragment {
            val sheet = PromoteBottomSheet()
            ErrorLogger.tag(MP_LOG_KEY).debug("type - $type")
            return sheet.apply {
                arguments = bundleOf(
                    SHEET_TYPE_ARG to type,
                )
            }
        }
    }

    @Inject
    lateinit var promoteVMFactory: PromoteVM.Factory

    /**
     * The value is read once. It is null if the sheet was created without arguments, and that null
     * is passed on to PromoteVM.Factory.create.
     */
    private val sheetType: MyAdsBottomSheetType? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable<MyAdsBottomSheetType>(SHEET_TYPE_ARG)
    }

    /**
     * The view model is built on first access inside the composition. The factory passes no
     * default args, and its SavedStateHandle is never given to PromoteVM.
     */
    private val promoteViewModel: PromoteVM by viewModels(
        factoryProducer = PromoteViewModelFactoryProvider(this, null, this)
    )

    override fun getTheme(): Int = R.style.myads_bottom_dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before promoteViewModel is first touched, because the factory reads the
        // lateinit promoteVMFactory.
        injector.injectCyneZo(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        ErrorLogger.tag(MP_LOG_KEY).debug("type in CV - ${this.sheetType}")
        // Keyed on Unit, so getItems runs once when this content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            promoteViewModel.getItems()
        }
        val state by promoteViewModel.stateFlow.collectAsState()
        // Close only dismisses the sheet. Every other action is published with the ad id from the
        // current state, which may be null.
        val onAction: (action: MyAdsBottomSheetAction) -> Unit =
            { action ->
                when (action) {
                    MyAdsBottomSheetAction.CloseMyAdsBottomSheet -> {
                        dismissSheet()
                    }
                    else -> {
                        publishAction(action, state.type?.adId)
                    }
                }
            }
        Box(
            Modifier.zalrezoBackground(
                color = ZalrezoTheme.colors.background.primary,
                shape = ZalrezoTheme.shapes.roundCorners(12.dp, 12.dp),
            ),
            contentAlignment = Alignment.BottomCenter,
        ) {
            PromoteBottomSheetScreen(state = state, onAction = onAction)
        }
    }

    private fun dismissSheet() {
        dismiss()
    }

    /**
     * setFragmentResult delivers to the parent fragment manager under REQUEST_KEY, holding the
     * action and the ad id. The sheet is then dismissed.
     */
    private fun publishAction(action: MyAdsBottomSheetAction, adID: Long?) {
        setFragmentResult(
            RESULT_REQUEST_KEY,
            bundleOf(
                RESULT_KEY_ACTION to action,
                RESULT_KEY_AD_ID to adID,
            )
        )
        dismiss()
    }

    /**
     * Supplies the factoryProducer for viewModels. Here fragment and sheet are the same instance,
     * with fragment acting as the saved-state owner.
     */
    class PromoteViewModelFactoryProvider(
        private val fragment: Fragment,
        private val bundle: Bundle?,
        private val sheet: PromoteBottomSheet,
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory = PromoteViewModelFactory(fragment, bundle, sheet)

        class PromoteViewModelFactory(
            fragment: Fragment,
            bundle: Bundle?,
            private val sheet: PromoteBottomSheet,
        ) : AbstractSavedStateViewModelFactory(fragment, bundle) {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The key, modelClass and handle are ignored. Whatever class is requested, the
                // result is a PromoteVM built from the sheet type and cast unchecked to T.
                return sheet.promoteVMFactory.create(sheet.sheetType) as T
            }
        }
    }

}
