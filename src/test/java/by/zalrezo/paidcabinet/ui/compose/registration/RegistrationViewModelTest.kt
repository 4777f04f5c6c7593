package by.zalrezo.paidcabinet.ui.compose.registration

import android.app.Application
import android.os.Looper
import by.zalrezo.category.backend.CategoryApi
import by.zalrezo.category.backend.VasCategoryApi
import by.zalrezo.category.interactor.CategoriesRepository
import by.zalrezo.paidcabinetapi.api.PaidCabinetApi
import by.zalrezo.re.sharedmodels.moshi.ZonedDateTimeAdapter
import by.zalrezo.resources.R
import by.zalrezo.vasapi.VasApi2
import com.squareup.moshi.Moshi
import hg.PaidCabinetInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import lh.RegistrationAction
import lh.RegistrationField
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import xg.PaidCabinetAccountStatus

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationViewModelTest {

    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        System.setProperty("api.base.url", server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    // The interactor as the paid cabinet's component makes it.
    private fun viewModel(): RegistrationViewModel {
        val client = OkHttpClient()
        return RegistrationViewModel(
            PaidCabinetInteractor(
                PaidCabinetApi.create(client, Moshi.Builder().add(ZonedDateTimeAdapter()).build()),
                VasApi2.createService(client),
                CategoriesRepository(CategoryApi.create(client), VasCategoryApi.create(client), CoroutineScope(Dispatchers.Unconfined)),
            )
        )
    }

    private fun await(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private val company = MockResponse().setBody(
        """{"vat_number": "123", "name": "Shop", "address": "Street 1", "email": "e@x", "phone": "1", "verified": true}"""
    )

    private fun refusal(code: String) =
        MockResponse().setResponseCode(400).setBody("""{"error": {"code": "$code", "message": "m"}}""")

    // The VAT number is verified (without bank details when the user says the account is active),
    // the company the backend returns is registered and the account moves on to buying packs.
    @Test
    fun verifiedCompanyIsRegistered() {
        server.enqueue(company)
        server.enqueue(company)
        val vm = viewModel()
        val state = vm.registrationScreenState

        vm.handleRegistrationScreenActions(RegistrationAction.TextChanged("123", RegistrationField.VAT))
        vm.handleRegistrationScreenActions(RegistrationAction.BankAccountActiveChecked(true))
        vm.handleRegistrationScreenActions(RegistrationAction.VerifyAccount)
        await { state.value.companyProfile.name.isNotEmpty() }
        val verify = server.takeRequest()
        assertEquals("POST /company/verify", "${verify.method} ${verify.path}")
        assertEquals("""{"vat_number":"123","bank_account":"","bank_name":""}""", verify.body.readUtf8())

        vm.handleRegistrationScreenActions(RegistrationAction.RegisterAccount)
        await { state.value.status != null }
        val register = server.takeRequest()
        assertEquals("POST /company/register", "${register.method} ${register.path}")
        val body = register.body.readUtf8()
        assertEquals(body, true, body.contains("\"vat_number\":\"123\"") && body.contains("\"name\":\"Shop\""))
        assertEquals(PaidCabinetAccountStatus.NO, state.value.status)
        assertEquals(false, state.value.registerLoading)
    }

    // A VAT number the backend refuses shows its message; a refused registration shows its own and
    // sends the user back to verification (the verified company is dropped).
    @Test
    fun refusalsShowTheirMessages() {
        server.enqueue(refusal("CAB1001"))
        server.enqueue(company)
        server.enqueue(refusal("CAB1004"))
        val vm = viewModel()
        val state = vm.registrationScreenState

        vm.handleRegistrationScreenActions(RegistrationAction.TextChanged("999", RegistrationField.VAT))
        vm.handleRegistrationScreenActions(RegistrationAction.BankAccountActiveChecked(true))
        vm.handleRegistrationScreenActions(RegistrationAction.VerifyAccount)
        await { state.value.errorMessage != null }
        assertEquals(R.string.paid_cabinet_error_vat_number, state.value.errorMessage)
        assertEquals(false, state.value.verifyLoading)
        assertEquals("", state.value.companyProfile.name)

        vm.handleRegistrationScreenActions(RegistrationAction.VerifyAccount)
        await { state.value.companyProfile.name.isNotEmpty() }
        vm.handleRegistrationScreenActions(RegistrationAction.RegisterAccount)
        await { state.value.errorMessage != null }
        assertEquals(R.string.paid_cabinet_error_registration, state.value.errorMessage)
        assertEquals("", state.value.companyProfile.name)
        assertEquals(null, state.value.status)
    }
}
