/*
 * Shows an error bottom sheet drawn with Compose, whose texts and error code travel in the
 * arguments bundle written by newInstance. onCreate injects featureProvider through the Dagger
 * component before the view exists. onCreateView then reads the lazily loaded arguments and wires
 * the two callbacks. The action button may first start the tabs activity through featureProvider's
 * tab navigator, and both buttons end by dismissing the sheet.
 */
package by.zalrezo.daldador.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import by.zalrezo.compose.ui.theme.widgets.ZalrezoComposeViewSimple as createSimpleComposeView
import by.zalrezo.daldador.ui.compose.ErrorBottomSheetDialogContent
import by.zalrezo.re.ui.R
import dependencies.findDependencies
import daldador.di.DaggerFavoriteAdvertsComponent
import daldador.di.FavoriteAdvertsDependencies
import by.zalrezo.core.android.fragment.BaseDialogFragment
import kotlin.LazyThreadSafetyMode.NONE
import app.mediator.FeatureProvider

class ErrorDialogFragment : BaseDialogFragment() {
    /**
     * Only headerTitle stays nullable and reaches the content as null when absent; the other texts
     * fall back to an empty string. lazy(NONE) reads each argument once, without synchronization.
     */
    private val headerTitle: String? by lazy(NONE) { arguments?.getString(KEY_HEADER_TITLE) }
    private val message: String by lazy(NONE) { arguments?.getString(KEY_MESSAGE) ?: "" }
    private val buttonTitle: String by lazy(NONE) { arguments?.getString(KEY_BUTTON_TITLE) ?: "" }
    private val errorCode: String by lazy(NONE) { arguments?.getString(KEY_ERROR_CODE) ?: "" }

    /**
     * Filled by injectErrorBottomSheet during onCreate and read only inside the action-button
     * callback.
     */
    lateinit var featureProvider: FeatureProvider

    override fun getTheme(): Int = R.style.BottomSheetStyleNew

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the view exists, so featureProvider is set before any click reads it.
        // Reading it earlier would throw UninitializedPropertyAccessException.
        DaggerFavoriteAdvertsComponent.factory()
            .create(findDependencies()[FavoriteAdvertsDependencies::class.java] as FavoriteAdvertsDependencies)
            .injectErrorBottomSheet(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createSimpleComposeView {
            ErrorBottomSheetDialogContent(
                title = headerTitle,
                message = message,
                buttonTitle = buttonTitle,
                onActionButtonClick = {
                    // This error code additionally opens the "ADS" tab before closing
                    if (errorCode == "FAS0004") {
                        val intent = featureProvider.tabNavigator
                            .createIntent(requireContext(), "ADS")
                        startActivity(intent)
                    }
                    dismiss()
                },
                onCloseClick = { dismiss() }
            )
        }
    }

    companion object {
        private const val KEY_HEADER_TITLE = "key_header_title"
        private const val KEY_MESSAGE = "key_message"
        private const val KEY_BUTTON_TITLE = "key_button_title"
        private const val KEY_ERROR_CODE = "key_error_code"

        /**
         * Null parameters are stored as nulls in the bundle. message, buttonTitle and errorCode
         * then read back as empty strings, so a null errorCode never matches the tab-opening check
         * and the button only dismisses.
         */
        fun newInstance(
            headerTitle: String?,
            message: String?,
            buttonTitle: String?,
            errorCode: String?
        ): ErrorDialogFragment = ErrorDialogFragment().apply {
            arguments = bundleOf(
                KEY_HEADER_TITLE to headerTitle,
                KEY_MESSAGE to message,
                KEY_BUTTON_TITLE to buttonTitle,
                KEY_ERROR_CODE to errorCode
            )
        }
    }
}
