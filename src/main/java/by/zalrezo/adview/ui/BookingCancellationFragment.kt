/*
 * Shows the cancellation terms of a booking as a bottom sheet. newInstance stores the items in the
 * arguments. onCreate builds the ad view component from the host's AdViewDependencies and injects
 * the sheet before any view exists. onCreateDialog opens the sheet fully expanded, and
 * onCreateView renders the stored items with BookingCancellationInfoScreen inside the app theme.
 */
package by.zalrezo.adview.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import adview.injection.AdViewDependencies
import adview.injection.DaggerAdViewComponent
import app.di4.fragmentDependencies
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.adview.ui.compose.BookingCancellationInfoScreen
import by.zalrezo.adview.ui.data.BookingCancellationItem
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.compose.ComposeView as composeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet with the cancellation terms of a booking advert, one row per item.
 */
class BookingCancellationFragment : AdViewModel() {

    override fun getTheme(): Int {
        return R.style.Base_Theme_Zalrezo_BottomSheet
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dependencies are looked up by class, and the unchecked cast throws if no
        // AdViewDependencies entry is registered for this fragment.
        DaggerAdViewComponent
            .builderFactory()
            .create(fragmentDependencies()[AdViewDependencies::class.java] as AdViewDependencies)
            .injectBookingCancellation(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.behavior.run {
            // With skipCollapsed set, dragging the sheet down dismisses it instead of leaving it
            // half open; together with STATE_EXPANDED, it opens at full height.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        ZalrezoTheme {
            // requireArguments throws if the sheet was built without newInstance, while orEmpty
            // turns a missing key into an empty list.
            BookingCancellationInfoScreen(
                items = requireArguments().getParcelableArrayList<BookingCancellationItem>(KEY_ITEMS).orEmpty(),
                // The code gives no address for the full cancellation terms, so the link opens nothing.
                onTermsClick = {},
                dismiss = this@BookingCancellationFragment::dismiss
            )
        }
    }

    companion object {
        /**
         * newInstance and onCreateView share this key, so changing it in one place breaks reading
         * in the other.
         */
        private const val KEY_ITEMS = "KEY_ITEMS"

        /** The items travel in the arguments, so the sheet survives recreation. */
        fun newInstance(items: ArrayList<BookingCancellationItem>): BookingCancellationFragment =
            BookingCancellationFragment().apply {
                arguments = bundleOf(KEY_ITEMS to items)
            }
    }
}
