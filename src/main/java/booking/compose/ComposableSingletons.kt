/*
 * Holds composable lambdas as properties of one object, so each is created once and the same
 * instance is passed wherever it is used. Each property delegates to a function in a private
 * object, which with() brings into scope so it runs on the lambda's own receiver. The booking-step
 * content nests the card-box lambda inside a bordered card. The payment-methods content draws two
 * stepper views from sample data, with callbacks that do nothing.
 */
package booking.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as KufarTheme
import card.AppCardBox as ZalrezoCardBox
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.mediator.api.adinsertion.PaymentCard
import by.zalrezo.resources.R

internal object ComposableSingletons {

    /**
     * The BoxScope receiver comes from the card box that invokes this lambda, and with() only
     * makes the extension callable on it.
     */
    val zalrezoCardBoxLambda: @Composable BoxScope.() -> Unit = {
        with(CardActionsLambda) { CardActionsContent() }
    }

    val bookingStepLambda: @Composable ColumnScope.() -> Unit = {
        with(BookingStepLambda) { BookingStepContent() }
    }

    val paymentMethodsLambda: @Composable () -> Unit = {
        PaymentMethodsLambda.PaymentMethodsContent()
    }
}

private object CardActionsLambda {
    @Composable
    fun BoxScope.CardActionsContent() = ZalrezoTextNew(
        text = stringResource(id = R.string.booking_advert_insertion_video_check_actions),
    )
}

private object BookingStepLambda {
    @Composable
    fun ColumnScope.BookingStepContent() {
        // The description sits above the box, and each has 12 dp of top padding to separate it
        // from what comes before.
        Column {
            ZalrezoTextNew(
                text = stringResource(id = R.string.booking_advert_insertion_video_check_description),
                modifier = Modifier
                    .padding(top = 12.dp),
            )
            // The box reuses the shared card-box lambda instead of creating a new one, so the
            // actions text is drawn in a light green box with flat top corners and a 1 dp neutral
            // border.
            ZalrezoCardBox(
                modifier = Modifier
                    .padding(top = 12.dp),
                shape = KufarTheme.shapes
                    .zeroTopCorners(),
                backgroundColor = KufarTheme.colors.background.accentSubtle.green.light,
                borderWidth = 1.dp,
                borderColor = KufarTheme.colors.border.neutral.base,
                content = ComposableSingletons
                    .zalrezoCardBoxLambda,
            )
        }
    }
}

private object PaymentMethodsLambda {
    // Sample data: a filled payment step followed by an empty one.
    @Composable
    fun PaymentMethodsContent() {
        Column {
            val paymentCards = listOf(
                PaymentCard("123", "visa", "** 1234", false, false),
                PaymentCard("123", "mir", "** 1234", false, false),
                PaymentCard("123", "belkart", "** 1234", false, true),
            )
            val otherPaymentMethods = listOf("erip", "card")
            // The first stepper shows the second step with three sample cards and two other
            // payment types, and each of its callbacks is a no-op.
            BookingSuccessStepperView(
                isSecondStep = true,
                cardPaymentSources = paymentCards,
                paymentTypes = otherPaymentMethods,
                amount = "12.r",
                bonusPoints = 2,
                selectCardPaymentSources = ::onMethodSelected,
                selectNewCardPaymentSources = ::onFirstAction,
                selectEripPaymentSources = ::onSecondAction,
            )
            // The second stepper has no cards, no payment types and an empty amount, so it shows
            // the step without any payment sources.
            BookingSuccessStepperView(
                isSecondStep = false,
                cardPaymentSources = emptyList(),
                paymentTypes = emptyList(),
                amount = "",
                bonusPoints = 3,
                selectCardPaymentSources = ::onPaymentSelected,
                selectNewCardPaymentSources = ::onCancel,
                selectEripPaymentSources = ::onConfirm,
            )
        }
    }

    /**
     * Every callback below ignores its input and returns Unit, so selecting or confirming in these
     * views changes nothing.
     */
    private fun onPaymentSelected(paymentMethod: String) = Unit

    private fun onMethodSelected(paymentMethod: String) = Unit

    private fun onFirstAction() = Unit

    private fun onSecondAction() = Unit

    private fun onConfirm() = Unit

    private fun onCancel() = Unit
}
