/*
 * Hosts the rate-seller Compose content in a bottom sheet and hands the user's rating back to the
 * caller through the Fragment Result API. When the content reports a send, the status, score and
 * review text are packed into a bundle under a fixed request key. Closing is left to the content's
 * own dismiss callback. After the view is created, the sheet is forced fully open and cannot be
 * hidden.
 */
package by.zalrezo.messaging.ui.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.theme.tokens.ZalrezoTheme as KufarTheme
import by.zalrezo.messaging.ui.conversation.compose.RateSellerBottomSheetContent as RateSellerBottomSheet
import by.zalrezo.re.ui.compose.ComposeView as composeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetSendReviewExperiment : BottomSheetDialogFragment() {

    override fun getTheme(): Int {
        return by.zalrezo.re.ui.R.style.BottomSheetStyleNew
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return composeView {
            KufarTheme {
                RateSellerBottomSheet(
                    onSendRateClick = { experimentStatus, score, review ->
                        sendReviewResult(experimentStatus, score, review)
                    },
                    onDismissClick = {
                        dismiss()
                    }
                )
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.apply {
            // The !! throws if the dialog has no design_bottom_sheet container. The safe cast
            // above skips all of this when the dialog is not a BottomSheetDialog.
            findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
                .apply {
                    val bottomSheet = BottomSheetBehavior.from<FrameLayout>(this)
                    bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomSheet.isFitToContents = true
                    // With hiding disabled, dragging the sheet down cannot hide it.
                    bottomSheet.isHideable = false
                    bottomSheet.peekHeight = 0
                }
        }
    }

    /**
     * The receiver must register its listener under the same request key and read the same three
     * bundle keys.
     */
    private fun sendReviewResult(status: String, score: Int, review: String) {
        setFragmentResult(
            "KEY_REVIEW_EXPERIMENT_REQUEST",
            bundleOf(
                "KEY_STATUS" to status,
                "KEY_SCORE" to score,
                "KEY_REVIEW" to review
            )
        )
    }

    companion object {
        fun createInstance(): BottomSheetSendReviewExperiment = BottomSheetSendReviewExperiment()
    }
}
