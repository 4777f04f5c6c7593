package app.payments.compose

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.icons3.shield
import app.payment.installment.PaymentCardAction
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.app.ProgramRun
import icons.IconHolderB
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The info blocks of the payment cards screen, as the screen draws them for its info and installment info items. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentCardsInfoContentTest {

    // The tappable card under the two info rows shows its label, and a tap on it asks for the info dialog.
    @Test
    fun theInfoCardShowsItsLabelAndATapOnItOpensTheInfoDialog() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val actions = mutableListOf<PaymentCardAction>()
        activity.setContent {
            ZalrezoTheme {
                PaymentCardsInfoContent("Cards of any bank", IconHolderB.Sharp.shield) { actions += it }
            }
        }
        ShadowLooper.idleMainLooper()

        ProgramRun.click(activity, "The payment is protected")
        assertEquals(listOf<PaymentCardAction>(PaymentCardAction.OpenInfoDialog), actions)
    }

    // The installment info card shows its text, and a tap on it asks for the installment info.
    @Test
    fun theInstallmentInfoCardShowsItsTextAndATapOnItOpensTheInstallmentInfo() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val actions = mutableListOf<PaymentCardAction>()
        activity.setContent {
            ZalrezoTheme {
                PaymentCardsInstallmentInfo { actions += it }
            }
        }
        ShadowLooper.idleMainLooper()

        ProgramRun.click(activity, "About the credit")
        assertEquals(listOf<PaymentCardAction>(PaymentCardAction.InstallmentInfo), actions)
    }
}
