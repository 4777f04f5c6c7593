/*
 * Tests with Robolectric how PriceFormatter, reading strings through AndroidStringProvider, builds
 * wallet balance lines and prices per payment type. Expected texts come from the same resources,
 * so only the argument numbers are checked: money with two decimals and points with one, both with
 * a comma.
 */
package payments.widget

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.resources.AndroidStringProvider
import by.zalrezo.resources.R
import by.zalrezo.vasapi.model.PaymentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PriceFormatterTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val formatter = PriceFormatter(AndroidStringProvider(app))

    @Before
    fun locale() {
        // The default locale is fixed to US before each test, yet the expected amounts use a
        // comma, so the decimal separator does not follow this default.
        Locale.setDefault(Locale.US)
    }

    // Paying from the wallet: what is missing is shown when balance (plus points, if used) is short of the price.
    @Test
    fun walletShowsTheMissingAmountWhenBalanceAndPointsFallShort() {
        assertEquals(app.getString(R.string.vas_need_money, "5,00"), formatter.buildBalanceInfo(10f, 5f, 0f, usePoints = false).formattedRemainder)
        assertNull(formatter.buildBalanceInfo(10f, 20f, 0f, usePoints = false).formattedRemainder)

        // Trace: 2 points cover 2 of the price 10, which leaves 8 in roubles, and a balance of 5
        // leaves 3 missing.
        val withPoints = formatter.buildBalanceInfo(price = 10f, balance = 5f, points = 2f, usePoints = true)
        assertEquals(app.getString(R.string.vas_need_money, "3,00"), withPoints.formattedRemainder)
        assertEquals(app.getString(R.string.vas_points_and_byn_amount, "2,0", "8,00"), withPoints.formattedPrice)

        // The 10 points exceed the price of 5, so only 5 points are shown, and nothing is missing
        // even with a zero balance.
        val pointsCover = formatter.buildBalanceInfo(price = 5f, balance = 0f, points = 10f, usePoints = true)
        assertEquals(app.getString(R.string.vas_points_amount, "5,0"), pointsCover.formattedPrice)
        assertNull(pointsCover.formattedRemainder)
    }

    // Wallet prices are shown in kufs and roubles, SMS prices as an SMS price; a wallet price that is
    // not a number is an error.
    @Test
    fun pricesByPaymentType() {
        val kufs = app.resources.getQuantityString(R.plurals.vas_kufs, 15, 15)
        assertEquals("$kufs / ${app.getString(R.string.vas_ruble, "1,5")}", formatter.formatPrice("1.5", PaymentType.WALLET, 10f))
        assertEquals(app.getString(R.string.vas_sms_price, "3,9"), formatter.formatPrice("3.9", PaymentType.SMS, 10f))
        assertEquals(
            IllegalStateException::class.java,
            runCatching { formatter.formatPrice("free", PaymentType.WALLET, 10f) }.exceptionOrNull()?.javaClass
        )
    }
}
