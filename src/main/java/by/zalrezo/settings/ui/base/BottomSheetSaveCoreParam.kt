/*
 * Hosts the save-confirmation content in a Material bottom sheet and turns the user's choice into
 * a fragment result. newInstance packs the setting name, value and message resource id into the
 * arguments, and the lazy properties read them back. onCreateView passes them to
 * BottomSheetContent together with a callback, which publishes the choice under KEY_REQUEST and
 * closes the sheet.
 */
package by.zalrezo.settings.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import by.zalrezo.compose.ui.theme.widgets.ZalrezoComposeViewSimple as createSimpleComposeView
import by.zalrezo.re.ui.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetSaveCoreParam : BottomSheetDialogFragment() {

    /**
     * Missing arguments and a missing key both give an empty string, so the content never receives
     * null.
     */
    private val paramName: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(KEY_PARAM_NAME, "").orEmpty()
    }

    private val paramValue: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(KEY_PARAM_VALUE, "").orEmpty()
    }

    /**
     * Falls back to 0 when the value is absent. The content resolves it as a string resource, so
     * callers must pass a real id through newInstance.
     */
    @get:StringRes
    private val messageId: Int by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt(KEY_PARAM_MESSAGE_ID, 0) ?: 0
    }

    companion object {

        fun newInstance(paramName: String, paramValue: String, @StringRes messageId: Int): BottomSheetSaveCoreParam {
            return BottomSheetSaveCoreParam().apply {
                arguments = bundleOf(
                    KEY_PARAM_NAME to paramName,
                    KEY_PARAM_VALUE to paramValue,
                    KEY_PARAM_MESSAGE_ID to messageId,
                )
            }
        }

        private const val KEY_PARAM_NAME = "KEY_PARAM_NAME"
        private const val KEY_PARAM_VALUE = "KEY_PARAM_VALUE"
        private const val KEY_PARAM_MESSAGE_ID = "KEY_PARAM_MESSAGE_ID"
        private const val KEY_REQUEST = "KEY_REQUEST"
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetStyleNew
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createSimpleComposeView {
        // ::setFragmentResult resolves to the private Boolean overload below, the only one that
        // matches the (Boolean) -> Unit parameter.
        BottomSheetContent(paramName, paramValue, messageId, ::setFragmentResult)
    }

    /**
     * Sends true for save and false for cancel under "KEY_SHOULD_FINISH", then dismisses, so one
     * tap both reports the choice and closes the sheet.
     */
    private fun setFragmentResult(shouldSaveData: Boolean) {
        setFragmentResult(KEY_REQUEST, bundleOf("KEY_SHOULD_FINISH" to shouldSaveData))
        dismiss()
    }
}
