/*
 * Checks CounterFormatter.formatResultsCount under Robolectric against the app's own resources, so
 * every expected text is built from the same string and plural ids instead of fixed words.
 */
package app.filter.format

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.navigation.FilterConfig.FilterType
import app.resources.AndroidStringProvider
import by.zalrezo.resources.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CounterFormatterTest {

    // The filter's "show N results" button: counts are shortened to thousands and millions, the plural
    // follows the full count, the market filter has its own wording and no results a fixed text.
    @Test
    fun resultCountsAreShortenedAndWordedByFilterKind() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val strings = AndroidStringProvider(app)
        val res = app.resources
        val general = FilterType.BlackSearchType
        // The suffixes are read from resources, so the expected texts do not depend on the wording
        // in the test resources.
        val thousands = app.getString(R.string.filter_counter_thousands)
        val millions = app.getString(R.string.filter_counter_millions)

        assertEquals(app.getString(R.string.filter_counter_zero), CounterFormatter.formatResultsCount(0, strings, general))
        assertEquals(res.getQuantityString(R.plurals.filter_button_results, 1, "1"), CounterFormatter.formatResultsCount(1, strings, general))
        // 1999 is shown as "1" plus the thousands suffix, so it is cut down rather than rounded to
        // 2, while the plural form is still picked for 1999.
        assertEquals(
            res.getQuantityString(R.plurals.filter_button_results, 1999, "1 $thousands"),
            CounterFormatter.formatResultsCount(1999, strings, general)
        )
        // 1 500 000 becomes "1,5" with a comma and the millions suffix, worded by the market
        // plural resource.
        assertEquals(
            res.getQuantityString(R.plurals.filter_button_results_zalrezo_market, 1_500_000, "1,5 $millions"),
            CounterFormatter.formatResultsCount(1_500_000, strings, FilterType.MarketFilterKind)
        )
    }
}
