package by.zalrezo.vas.ui.screen.vas.base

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
import app.vas2.VasEvent
import app.vas2.VasScreenAction
import app.vas4.VasInfoMapper
import app.vas4.VasListMapper
import app.wallet.WalletPackMapper
import bump.BumpMapper
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.sharedmodels.entity.vas.VasType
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
class VasViewModelTest {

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
    private fun viewModel(): VasViewModel {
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
        return VasViewModelFactory.newInstance(interactor, VasPremiumTracker(AnalyticsTracker(emptyList())))
    }

    private fun await(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun bump(id: String, name: String, price: String) = """{"id": "$id", "sub_type": "$id", "type": "bump",
        "name": {"ru": "$name", "by": "$name"}, "description": {"ru": "d", "by": "d"},
        "default_gateway": {"price": "$price"}}"""

    // The screen loads the bumps offered for the advert; picking one marks it and reports it as the selection.
    @Test
    fun bumpsOfTheAdvertAreLoadedAndOneIsSelected() {
        server.enqueue(MockResponse().setBody("""{"ad_info": {"id": "55", "category": 1010},
            "products": [${bump("b1", "Up 1", "1.5")}, ${bump("b2", "Up 3", "3")}]}"""))
        val vm = viewModel()
        val events = mutableListOf<VasEvent>()
        CoroutineScope(Dispatchers.Unconfined).launch { vm.events.collect { events += it } }

        vm.onAction(VasScreenAction.LoadProducts(VasType.BUMP, 55L, null, null))
        await { vm.state.value.vasItems.isNotEmpty() || vm.state.value.error != null }
        vm.state.value.error?.let { throw AssertionError("load failed", it) }
        assertEquals("/vas/v2/products/bump/55", server.takeRequest().requestUrl!!.encodedPath)
        assertEquals(listOf("Up 1" to "1,5 BYN", "Up 3" to "3 BYN"), vm.state.value.vasItems.map { (it as app.vas2.VasItem.BumpItem).title to it.price })
        assertEquals(1010L, vm.state.value.vasItems[0].category)

        vm.onAction(VasScreenAction.OnVasSelectClicked(vm.state.value.vasItems[1]))
        await { events.isNotEmpty() }
        assertEquals(listOf(false, true), vm.state.value.vasItems.map { it.isSelected })
        assertEquals("b2", (events.single() as VasEvent.SelectVasInfo).vasInfo.productId)
    }

    // A backend refusal ends the loading and is shown as the screen's error.
    @Test
    fun backendErrorIsShown() {
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"error": {"code": "VAS1", "message": "m"}}"""))
        val vm = viewModel()
        vm.onAction(VasScreenAction.LoadProducts(VasType.BUMP, 55L, null, null))
        await { vm.state.value.error != null }
        assertTrue(vm.state.value.error is ZalrezoBackendException)
        assertEquals(false, vm.state.value.showLoading)
    }
}
