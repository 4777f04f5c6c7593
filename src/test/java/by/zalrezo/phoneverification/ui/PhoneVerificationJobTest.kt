package by.zalrezo.phoneverification.ui

import android.Manifest
import android.app.Activity
import android.view.View
import app.di2.AppComponent
import by.zalrezo.app.ProgramRun
import by.zalrezo.auth.AccountScreens
import by.zalrezo.code.ui.SmsCodeVerificationActivity
import by.zalrezo.mediator.api.PhoneVerificationFeatureApi
import by.zalrezo.phoneverification.R
import by.zalrezo.re.ui.widget.InputView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.AuthRoutes
import server.ReplacementServer
import server.text

/**
 * The signed-in Anna (1001) changes her phone as the personal data settings start it: a number too short shows the
 * form's message, the server issues a code for the new number, the code screen checks what she types against it (a wrong one shows its error), and the right one
 * makes the number her account's verified phone, on the server and in the app.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneVerificationJobTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    @Test
    fun theCodeTheServerSentVerifiesTheNewPhone() {
        val main = ProgramRun.startToTheMainScreen()
        shadowOf(ProgramRun.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        val verification = ProgramRun.open<VerificationActivity>(
            ProgramRun.app.mediator.phoneVerificationFeatureApi.createIntent(main, PhoneVerificationFeatureApi.SOURCE.CHANGE_PHONE)
        )
        val phone = verification.findViewById<InputView>(R.id.phoneInput).editText
        val send = verification.findViewById<View>(R.id.validatePhone)
        phone.setText("2976543") // the field's mask puts +375 before it
        send.performClick()
        ProgramRun.waitFor(verification, verification.getString(by.zalrezo.resources.R.string.signup_error_phone_number_incorrect))
        phone.setText("") // the user clears the field and types the number anew
        phone.setText("297654321")
        send.performClick()
        val codeScreen = ProgramRun.open<Activity>(ProgramRun.started(verification) { it.component?.className == SmsCodeVerificationActivity::class.java.name }!!)
        val code = ReplacementServer.data.records(AuthRoutes.CODES).single { it.text("purpose") == "phone" }
        assertEquals("1001", code.text("account_id"))

        val field = codeScreen.findViewById<InputView>(by.zalrezo.code.R.id.smsCodeInputField).editText
        val verify = codeScreen.findViewById<View>(by.zalrezo.code.R.id.verifyCode)
            .findViewById<View>(by.zalrezo.re.ui.R.id.internalProgressButton)
        field.setText(if (code.text("code") == "1111") "2222" else "1111")
        verify.performClick()
        ProgramRun.waitFor(codeScreen, "Wrong code")
        field.setText(code.text("code"))
        verify.performClick()
        val account = ReplacementServer.data.account("1001")!!
        assertTrue(ProgramRun.idleUntil { account.text("account.phone") == "375297654321" })
        assertTrue(ProgramRun.idleUntil { codeScreen.isFinishing })
        // the app keeps the verified number as digits
        assertEquals("375297654321", AppComponent.get(ProgramRun.app).accountInfo().verifiedPhoneNumber)
    }
}
