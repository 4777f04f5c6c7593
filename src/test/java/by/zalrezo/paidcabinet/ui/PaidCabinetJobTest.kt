package by.zalrezo.paidcabinet.ui

import by.zalrezo.app.ProgramRun.click
import by.zalrezo.app.ProgramRun.type
import by.zalrezo.app.ProgramRun.waitFor
import by.zalrezo.app.ProgramRun
import by.zalrezo.vas.ui.VasScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.PaidCabinetRoutes
import server.PaymentsRoutes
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
    // server's register holds gives the company, which the account then registers, and the cabinet moves on to packs:
    // the packs sold in the chosen category come from the server; ordering one makes an unpaid payment and the pay
    // button opens its checkout page; the company then holds the pack, and choosing it again asks first.
    @Test
    fun registerTheCompanyAndOrderAPack() {
        val cabinet = VasScreens.signedIn<PaidCabinetActivity>("shop@example.com", "shop-secret-2") {
            ProgramRun.app.mediator.cabinetFeatureApi.createIntent(it, true)
        }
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

        click(cabinet, "Category")
        waitFor(cabinet, "Home")
        click(cabinet, "Home")
        waitFor(cabinet, "Subcategory")
        click(cabinet, "Subcategory")
        waitFor(cabinet, "Furniture")
        click(cabinet, "Furniture")
        assertTrue("the subcategory is chosen", ProgramRun.idleUntil { !ProgramRun.shows(cabinet, "Tableware") })
        click(cabinet, "Next")
        waitFor(cabinet, "Пакет 50 объявлений")
        click(cabinet, "Пакет 20 объявлений")
        waitFor(cabinet, "Total: 30")
        val payment = VasScreens.payments().last()
        assertEquals(listOf("pack_20", "3000", "30", PaymentsRoutes.UNPAID),
            listOf("product_id", "category", "price", "status").map { payment.text(it) })
        click(cabinet, "Pay")
        val checkout = ProgramRun.nextStartedActivity(cabinet)
        assertEquals("${ReplacementServer.baseUrl()}checkout/${payment.text("order_id")}", checkout?.getStringExtra("URL"))

        // back on the packs, the ordered pack is now one of the company's (pending): choosing it again warns
        cabinet.onBackPressedDispatcher.onBackPressed()
        waitFor(cabinet, "Пакет 50 объявлений")
        ProgramRun.idleUntil(1) { false } // the company's packs load beside the category's
        click(cabinet, "Пакет 20 объявлений")
        waitFor(cabinet, "The company already has this pack. Buy it again?")
    }
}
