/*
 * Checks the card issue form's validation of the registration address and the view model's
 * handling of the backend's refusals to register a card, under Robolectric. The form tests put a
 * UI state in place directly, run updateAddressValidation and onAdditionalInfoContinue, then read
 * the field errors back from the state and the emitted effects from a list. The view model test
 * queues three MockWebServer answers for each refusal code, drives the flow with
 * initializeCardIssue and then MsiAuthorizationPassed, and pumps the main looper until the
 * requests and the resulting navigation event or failure sheet have arrived.
 */
package by.zalrezo.card.ui.issue

import analytics.AnalyticsTracker
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.PrefsAccountInfo
import app.account.SharedPrefsStore
import app.navigation2.NavEvent
import app.navigation2.Navigate
import app.resources.AndroidStringProvider
import app.route.Route
import by.zalrezo.card.backend.api.ZalrezoCardApi
import by.zalrezo.card.backend.entity.Country
import by.zalrezo.card.data.AddressValue
import by.zalrezo.card.data.AddressesRepository
import by.zalrezo.card.data.ZalrezoCardRepository
import by.zalrezo.card.ui.issue.compose.ZalrezoCardIssueScreenUiState
import by.zalrezo.card.ui.issue.compose.ZalrezoCardIssueScreenUiState.ModalBottomSheet
import by.zalrezo.card.ui.issue.compose.ZalrezoCardIssueScreenUiState.ModalBottomSheet.SearchAddress.AddressOption
import by.zalrezo.card.ui.issue.compose.ZalrezoCardIssueScreenUiState.Step
import by.zalrezo.core.common.coroutines.DispatcherProvider
import events.MsiAuthorizationPassed
import formfield.CheckboxField
import formfield.InputTextField
import formfield.SelectField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pd.AdditionalInfoSubmit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IssueCardViewModelTest {

    /**
     * One server serves the whole test, answering queued responses in the order they were
     * enqueued; its request count keeps growing across the loop in
     * registrationRefusalsLeadToTheirScreens.
     */
    private val server = MockWebServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        server.start()
        // Set after start, when the server's port is known, and before any test builds its API
        // client in viewModel().
        System.setProperty("api.base.url", server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    /**
     * The form and the view model get the same PrefsAccountInfo instance, so both read one
     * account; the API is a real ZalrezoCardApi over OkHttp pointed at the mock server.
     */
    private fun viewModel(): IssueCardViewModel {
        val accountInfo = PrefsAccountInfo(SharedPrefsStore(object : app.core.ApplicationProvider {
            override fun getApplication() = app
        }))
        val strings = AndroidStringProvider(app)
        val api = ZalrezoCardApi(OkHttpClient.Builder())
        return IssueCardViewModelFactory.newInstance(
            ZalrezoIssueCardForm(strings, accountInfo),
            ZalrezoCardRepository(api, DispatcherProvider()),
            AddressesRepository(api),
            accountInfo,
            strings,
            AnalyticsTracker(emptyList())
        )
    }

    /**
     * A form without a view model, with its own account info, for the validation tests that drive
     * the form alone.
     */
    private fun form() = ZalrezoIssueCardForm(
        AndroidStringProvider(app),
        PrefsAccountInfo(SharedPrefsStore(object : app.core.ApplicationProvider {
            override fun getApplication() = app
        }))
    )

    /**
     * Builds an already chosen country field: value is the shown name and the AddressOption
     * carries the code, so country("BY", "Беларусь") selects code BY.
     */
    private fun country(code: String, name: String) =
        SelectField("registration_country", value = name, selectedValue = AddressOption(code, name, true, AddressValue(name, Country(code, name))))

    // The registration address asked for after a registration: with a country and its town chosen and the street
    // neither chosen (Belarus: from the list) nor typed (elsewhere: as text) nor marked absent, continuing shows that
    // the street is missing on the street's field and sends nothing.
    @Test
    fun additionalInfoWithoutTheStreetIsNotSent() {
        // Each address lacks a street and is paired with the error expected for it: with BY and
        // the town picked from the list, the street is expected from a list; with PL and the town
        // typed, as text.
        val addresses = listOf(
            Step.AdditionalInfo.RegistrationAddress(
                registrationCountry = country("BY", "Беларусь"),
                registrationTown = SelectField("registration_town", value = "Минск", selectedValue = AddressOption("minsk", "Минск", true, null)),
            ) to "Choose a street",
            Step.AdditionalInfo.RegistrationAddress(
                registrationCountry = country("PL", "Польша"),
                registrationTownInput = InputTextField("registration_town_input", value = "Варшава"),
            ) to "Enter a street",
        )
        for ((address, message) in addresses) {
            val form = form()
            val sent = mutableListOf<Any>()
            // The collector starts before the state is set, so every effect the continue call
            // emits ends up in sent.
            CoroutineScope(Dispatchers.Unconfined).launch { form.getEffects().collect { sent += it } }
            form.getUiState().value = ZalrezoCardIssueScreenUiState(step = Step.AdditionalInfo(registrationAddress = address))
            // Run on the freshly set address, before continuing, so what it derives from that
            // address is in place when onAdditionalInfoContinue checks it.
            form.updateAddressValidation()

            runBlocking { form.onAdditionalInfoContinue() }

            val street = (form.getUiState().value.step as Step.AdditionalInfo).registrationAddress!!
            // The message doubles as the assertion's label; the error is read from the list-backed
            // registrationStreet when it is visible, otherwise from the typed
            // registrationStreetInput.
            assertEquals(message, message, if (street.registrationStreet.visible) street.registrationStreet.error else street.registrationStreetInput.error)
            assertEquals(message, emptyList<Any>(), sent.filterIsInstance<AdditionalInfoSubmit>())
        }
    }

    // Abroad with the street marked absent, the town is still asked for: with no town typed, continuing shows that
    // the town is missing on the town's field and sends nothing.
    @Test
    fun abroadWithTheStreetAbsentTheTownIsStillAsked() {
        val form = form()
        val sent = mutableListOf<Any>()
        CoroutineScope(Dispatchers.Unconfined).launch { form.getEffects().collect { sent += it } }
        // Street marked absent and no registrationTownInput given, so only the town is missing.
        val address = Step.AdditionalInfo.RegistrationAddress(
            registrationCountry = country("PL", "Польша"),
            registrationAbsentStreet = CheckboxField("absent_street", checked = true),
        )
        form.getUiState().value = ZalrezoCardIssueScreenUiState(step = Step.AdditionalInfo(registrationAddress = address))
        form.updateAddressValidation()

        runBlocking { form.onAdditionalInfoContinue() }

        val town = (form.getUiState().value.step as Step.AdditionalInfo).registrationAddress!!.registrationTownInput
        assertEquals("Enter a town", town.error)
        assertEquals(emptyList<Any>(), sent.filterIsInstance<AdditionalInfoSubmit>())
    }

    /**
     * Pumps the main looper up to 1500 times, sleeping 10 ms between rounds, and returns as soon
     * as done holds; it never fails on its own, so a timeout shows up in the assertions that
     * follow.
     */
    private fun await(done: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    // The issue flow: a new card flow is started, and once the bank authorization has passed the order is
    // registered; the backend's refusal codes of the registration then lead to their own screens:
    // KCA0004 the "card already exists" screen, KCA0011 the non-resident screen, KCA0006 the failure sheet.
    @Test
    fun registrationRefusalsLeadToTheirScreens() {
        // A null target means no navigation is expected and the IssueCardFailed sheet must show
        // instead.
        for ((code, expected) in listOf("KCA0004" to Route.CardAlreadyExists, "KCA0011" to Route.NonResidentError, "KCA0006" to null)) {
            // Answers in request order: initialize gives flow cf1, check-status reports
            // authorized, register refuses with a 400 carrying the code.
            server.enqueue(MockResponse().setBody("""{"card_flow_id": "cf1", "status": "created"}"""))
            server.enqueue(MockResponse().setBody("""{"status": "authorized"}"""))
            server.enqueue(MockResponse().setResponseCode(400).setBody("""{"error": {"code": "$code", "message": "m"}}"""))
            // Baseline for this round, since the shared server counts requests from earlier rounds
            // too.
            val sent = server.requestCount
            val vm = viewModel()
            val events = mutableListOf<NavEvent>()
            CoroutineScope(Dispatchers.Unconfined).launch { vm.uiEvents.collect { events += it } }

            vm.initializeCardIssue()
            // Waits until only initialize has been sent and progress has cleared, so the
            // authorization event comes after the flow id is known.
            await { !vm.uiState.value.progress && server.requestCount == sent + 1 }
            vm.sendUiEvent(MsiAuthorizationPassed)
            // Both check-status and register must have been sent, and the refusal must have
            // produced either a navigation event or the failure sheet.
            await { server.requestCount == sent + 3 && (events.isNotEmpty() || vm.uiState.value.modalBottomSheet is ModalBottomSheet.IssueCardFailed) }

            assertEquals("/zalrezo-card/v1/card/initialize", server.takeRequest().path)
            // The query carries cf1, the id taken from the initialize answer.
            assertEquals("/zalrezo-card/v1/card/check-status?card_flow_id=cf1", server.takeRequest().path)
            val register = server.takeRequest()
            assertEquals("/zalrezo-card/v1/card/register", register.path)
            if (expected != null) {
                assertEquals(code, listOf(expected), events.map { (it as Navigate).screen })
            } else {
                assertEquals(code, emptyList<NavEvent>(), events)
                assertTrue(code, vm.uiState.value.modalBottomSheet is ModalBottomSheet.IssueCardFailed)
            }
        }
    }
}
