/*
 * Builds composable lambdas with fixed sample data: one shows the advert-insertion success
 * disclaimer, and two render the advert-insertion screen, one with three payment cards and one
 * with no cards or images. Every callback passed in does nothing.
 */
package booking.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import by.zalrezo.mediator.api.adinsertion.PaymentCard

object BookingSuccessComposables {
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        AdvertInsertionSuccessDisclaimer()
    }

    val cardsLambda: @Composable () -> Unit = {
        val cards = listOf(
            PaymentCard("123", "visa", "** 1234", false, false),
            PaymentCard("123", "mir", "** 1234", false, false),
            PaymentCard("123", "belkart", "** 1234", false, true)
        )
        BookingSuccessAdvertInsertionScreenView(
            true,
            cards,
            price = 12,
            onBackClick = {},
            selectCardPaymentSources = {},
            selectNewCardPaymentSources = {},
            selectEripPaymentSources = {},
        )
    }

    /**
     * Unlike cardsLambda, this passes false as the first argument and an explicit empty image list
     * as the third positional argument.
     */
    val emptyLambda: @Composable () -> Unit = {
        val cards = emptyList<PaymentCard>()
        val images = emptyList<String>()
        BookingSuccessAdvertInsertionScreenView(
            false,
            cards,
            images,
            price = 12,
            onBackClick = {},
            selectCardPaymentSources = {},
            selectNewCardPaymentSources = {},
            selectEripPaymentSources = {},
        )
    }
}
