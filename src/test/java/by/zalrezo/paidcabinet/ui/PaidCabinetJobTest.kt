package by.zalrezo.paidcabinet.ui

import by.zalrezo.vas.ui.VasScreens.signedInScreen
import by.zalrezo.app.ProgramRun.click
import by.zalrezo.app.ProgramRun.type
import by.zalrezo.app.ProgramRun.waitFor
import by.zalrezo.app.ProgramRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.PaidCabinetRoutes
import server.ReplacementServer
import server.text

@RunWith(RobolectricTestRunner::class)
class PaidCabinetJobTest {

    @Before
    fun start() {
        ReplacementServer.start()
    }

    @After
    fun stop() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    // Paid cabinet registration: the form checks the taxpayer number (the server knows no empty one); the number the
    // server's register holds gives the company, which the account then registers, and the cabinet moves on to packs.
    @Test
    fun registerTheCompany() {
        val cabinet = signedInScreen("shop@example.com", "shop-secret-2") { mediator.cabinetFeatureApi.createIntent(it, true) }
        waitFor(cabinet, "Check the details")
        click(cabinet, "Without bank details")
        click(cabinet, "Check the details")
        waitFor(cabinet, "Check the taxpayer number")

        type(cabinet, null, "190000001") // the taxpayer number, the form's one field
        click(cabinet, "Check the details")
        waitFor(cabinet, "ООО «Магазин электроники»")
        click(cabinet, "I agree to the processing of the company's data")
        click(cabinet, "Register")
        waitFor(cabinet, "Category of the pack")
        val registered = synchronized(ReplacementServer.data) { ReplacementServer.data.find(PaidCabinetRoutes.REGISTRATIONS, "1002", "account_id") }
        assertEquals("190000001", registered?.text("company.vat_number"))
    }
}
