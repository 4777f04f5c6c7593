/*
 * Hosts the booking filter screen and returns the user's choice to the caller through the activity
 * result. A Dagger component is built lazily from the activity dependencies. The screen reads its
 * two mode flags from the launching intent. Its callbacks set the result and then finish. MapKit
 * is initialized in onCreate, and its start and stop are forwarded with the activity lifecycle.
 */
package by.zalrezo.feature.booking.filter.ui.screen.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import app.di4.activityDependencies
import app.theme2.PrimaryBase
import booking.filter.di.BookingFilterDependencies
import booking.filter.di.DaggerBookingFilterComponent
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.feature.booking.filter.ui.screen.filter.compose.components.BookingFilterScreen
import com.yandex.mapkit.MapKitFactory
import kotlin.LazyThreadSafetyMode

class BookingFilterActivity : BaseActivity() {

    /**
     * These extra keys are used for both the launch intent and the result intent, so callers read
     * results with the same getters.
     */
    companion object {

        const val EXTRA_PRICE = "key_price"

        const val EXTRA_DATE_START = "key_date_start"

        const val EXTRA_DATE_END = "key_date_end"

        const val EXTRA_BASE_FILTERS = "key_base_filters"

        const val EXTRA_RESET_DATES = "key_reset_dates"

        fun getPriceKey() = EXTRA_PRICE

        fun getDateStartKey() = EXTRA_DATE_START

        fun getDateEndKey() = EXTRA_DATE_END

        fun getBaseFiltersKey() = EXTRA_BASE_FILTERS

        fun getResetDatesKey() = EXTRA_RESET_DATES

        /**
         * Only the reset-dates flag is set here, so the base-filters flag reads as false when
         * launched this way.
         */
        fun createIntent(context: Context, resetDates: Boolean): Intent =
            Intent(context, BookingFilterActivity::class.java).apply {
                putExtra(getResetDatesKey(), resetDates)
            }
    }

    /**
     * With LazyThreadSafetyMode.NONE there is no locking, so the component must first be touched
     * from a single thread.
     */
    internal val component by lazy(LazyThreadSafetyMode.NONE) {
        DaggerBookingFilterComponent.factory()
            .create(
                activityDependencies().get(BookingFilterDependencies::class.java) as BookingFilterDependencies,
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MapKitFactory.initialize(this)
        setEdgeToEdgeContent(
            statusBarColor = PrimaryBase,
            windowInsets = { WindowInsets.safeDrawing },
        ) {
            // A missing extra falls back to false. The reset-dates flag reaches the screen as
            // isSearchFilters.
            val baseFilters = intent.getBooleanExtra(getBaseFiltersKey(), false)
            val resetDates = intent.getBooleanExtra(getResetDatesKey(), false)
            BookingFilterScreen(
                isBaseFilters = baseFilters,
                isSearchFilters = resetDates,
                onCloseClicked = {
                    finish()
                },
                onUpdatePrice = { price, dates ->
                    price?.let { total ->
                        val result = Intent().apply {
                            putExtra(getPriceKey(), total)
                            putExtra(getDateStartKey(), dates?.first)
                            putExtra(getDateEndKey(), dates?.second)
                        }
                        setResult(RESULT_OK, result)
                    } ?: setResult(RESULT_CANCELED)
                    finish()
                },
                onUpdateBaseFilters = {
                    setResult(RESULT_OK)
                    finish()
                },
            )
        }
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    /**
     * MapKit is started before super.onStart() and stopped before super.onStop().
     */
    override fun onStart() {
        MapKitFactory.getInstance().onStart()
        super.onStart()
    }

    override fun onStop() {
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }
}
