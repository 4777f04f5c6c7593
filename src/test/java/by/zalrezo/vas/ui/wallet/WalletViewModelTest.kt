package by.zalrezo.vas.ui.wallet

import analytics.AnalyticsTracker
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.PrefsAccountInfo
import app.account.SharedPrefsStore
import app.device.LocaleSource
import app.discount.DiscountMapper
import app.info.AppInfoImpl
import app.resources.AndroidStringProvider
import app.vas.VasPackageMapper
import app.vas.analytics.VasPremiumTracker
import app.vas.mapper.VasProductMapper
import app.vas.tips.DorsaNixProvider
import app.vas4.VasInfoMapper
import app.vas4.VasListMapper
import app.wallet.WalletPack
import app.wallet.WalletPackMapper
import bump.BumpMapper
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.vas.ui.wallet.compose.data.WalletAction
import by.zalrezo.vas.ui.wallet.compose.data.WalletEvent
import by.zalrezo.vas.usecases.ColorParser
import by.zalrezo.vas.usecases.VasInteractor
import by.zalrezo.vasapi.VasApi2
import by.zalrezo.vasapi.repository.vas.VasRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
import payments.widget.PriceFormatter
import ribbon.RibbonMapper
import vas.mapper.VasCardMapper
import vip.VipMapper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        System.setProperty("api.base.url", server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    // The view model as the VAS component (DaggerVasComponent) wires it.
    private fun viewModel(): WalletViewModel {
        val strings = AndroidStringProvider(app)
        val appInfo = AppInfoImpl(app)
        val locale = LocaleSource.LocaleSources.russian
        val prices = PriceFormatter(strings)
        val packages = VasPackageMapper(appInfo, locale, strings, prices, ColorParser())
        val account = PrefsAccountInfo(SharedPrefsStore(object : app.core.ApplicationProvider {
            override fun getApplication() = app
        }))
        val interactor = VasInteractor(
            VasRepositoryImpl(VasApi2.createService(OkHttpClient())),
            BumpMapper(appInfo, locale, prices, ColorParser()), packages,
            RibbonMapper(appInfo, locale, prices, ColorParser()), VipMapper(appInfo, locale, prices, ColorParser()),
            WalletPackMapper(prices), DiscountMapper(locale), DorsaNixProvider(strings, packages, account),
            VasInfoMapper(), VasCardMapper(locale, ColorParser(), prices, appInfo), VasProductMapper(locale, prices),
            VasListMapper(locale), DispatcherProvider()
        )
        return WalletViewModelFactory.newInstance(interactor, VasPremiumTracker(AnalyticsTracker(emptyList())))
    }

    private fun await(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun pack(id: String, price: String, item: String, extra: String?) = """{"id": "$id", "type": "wallet",
        "default_gateway": {"price": "$price"}, "params": {"item": "$item"${extra?.let { """, "extra_kuf_amount": "$it"""" } ?: ""}}}"""

    // The wallet screen loads the balance and the packs (a pack without a price is dropped); buying a pack
    // keeps it as the selection and sends the screen to the payments.
    @Test
    fun walletPacksAreLoadedAndBuyingOneOpensPayments() {
        server.enqueue(MockResponse().setBody("""{"meta": {"wallet": {"balance": "42", "exchange_rate": "1"}},
            "products": [${pack("w10", "10", "10", null)}, {"id": "w0", "params": {"item": "5"}},
            ${pack("w50", "45.5", "50", "5")}]}"""))
        val vm = viewModel()
        val events = mutableListOf<WalletEvent>()
        CoroutineScope(Dispatchers.Unconfined).launch { vm.actions.collect { events += it } }

        vm.handleActions(WalletAction.Load)
        await { !vm.state.value.isLoading }
        val request = server.takeRequest().requestUrl!!
        assertEquals("/vas/v2/products/wallet", request.encodedPath)
        assertEquals("wallet", request.queryParameter("meta"))
        assertEquals(42, vm.state.value.balance)
        val packs = listOf(WalletPack(10, 0, "10 BYN", "w10"), WalletPack(50, 5, "45,5 BYN", "w50"))
        assertEquals(packs, vm.state.value.packs)

        vm.handleActions(WalletAction.Buy(packs[1]))
        await { events.isNotEmpty() }
        assertEquals(packs[1], vm.state.value.selectedPack)
        assertEquals(listOf(WalletEvent.NavigateToPayments), events)
    }

    // A backend refusal is shown as it is; an answer the packs cannot be made of (no balance) is shown
    // as an error too, not as an empty wallet.
    @Test
    fun refusalAndUnusableAnswerEndInAnError() {
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"error": {"code": "VAS1", "message": "m"}}"""))
        server.enqueue(MockResponse().setBody("""{"products": [${pack("w10", "10", "10", null)}]}"""))
        val vm = viewModel()

        vm.handleActions(WalletAction.Load)
        await { vm.state.value.error != null }
        assertEquals("VAS1", vm.state.value.error!!.code)

        vm.handleActions(WalletAction.Load)
        await { !vm.state.value.isLoading }
        assertTrue(vm.state.value.error!!.cause is IllegalStateException)
        assertTrue(vm.state.value.packs.isEmpty())
    }
}
