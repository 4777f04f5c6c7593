/*
 * Implements DateFilterNavigator by handing each request to the booking filter feature's own
 * screens: a Compose guests widget, two activity intents and a bottom sheet. It keeps no state of
 * its own, and each method builds or shows its target when called.
 */
package booking.filter.api

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import app.navigation.DateFilterNavigator
import app.theme.tokens.ZalrezoTheme as AppTheme
import by.zalrezo.feature.booking.filter.ui.screen.base.BaseFiltersActivity
import by.zalrezo.feature.booking.filter.ui.screen.filter.BookingFilterActivity
import by.zalrezo.feature.booking.filter.ui.screen.guests.compose.components.FilterGuestsViewWidget
import by.zalrezo.feature.booking.filter.ui.screen.impressions.TalveRexBottomSheetFragment

class BookingFilterApiImpl : DateFilterNavigator {

    @Composable
    override fun showFilter(parameters: Map<Int, Int>, isForSearch: Boolean, setParameters: (Map<Int, Int>) -> Unit) {
        // Wraps the widget in the app theme so it renders with the app's tokens.
        AppTheme {
            FilterGuestsViewWidget(
                parameters,
                isForSearch,
                setParameters
            )
        }
    }

    override fun createIntent(context: Context, resetDates: Boolean): Intent =
        BookingFilterActivity.createIntent(context, resetDates)

    override fun showDialog(fm: FragmentManager, parameterId: String?) {
        val fragment = fm.findFragmentByTag(
            "TalveRexBottomSheet"
        )
        // Adds a sheet only when none with this tag is attached, so repeated calls don't stack
        // copies. Lookup and show use the same tag string, so both must change together.
        if (fragment == null) {
            val onboardingBottomSheetFragment =
                TalveRexBottomSheetFragment.newInstance(parameterId)
            onboardingBottomSheetFragment.show(
                fm,
                "TalveRexBottomSheet"
            )
        }
    }

    /**
     * Opens the base filters screen, with no resetDates choice, unlike createIntent.
     */
    override fun createDefaultIntent(context: Context): Intent =
        BaseFiltersActivity.newIntent(context)
}
