package by.zalrezo.fenvatia.ui.screen.history

import analytics.AnalyticsTracker
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.PrefsAccountInfo
import app.account.SharedPrefsStore
import app.device.LocaleSource
import app.network2.CallFactoryProvider
import app.resources.AndroidStringProvider
import app.vas.bump.VasAction
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.fenvatia.ui.screen.data.formatter.FenvaTiaFormatter
import by.zalrezo.fenvatia.ui.screen.data.formatter.MyAdInfoFormatter
import by.zalrezo.fenvatia.ui.screen.data.usecase.GetAdvertInfoUseCase
import by.zalrezo.fenvatia.ui.screen.data.usecase.GetFenvaTiaUseCase
import by.zalrezo.fenvatia.ui.screen.data.usecase.GetLimitsUseCase
import by.zalrezo.fenvatia.ui.screen.data.usecase.PromotionChoiceBuilder
import by.zalrezo.myadsapi.backend.MyAdsApiBlocket
import by.zalrezo.myadsapi.backend.MyAdsApiRewritten
import by.zalrezo.myadsapi.repository.advertmodification.AdvertModificationRepositoryImpl
import by.zalrezo.myadsapi.repository.myads.MyAdsApiRepositoryImpl
import by.zalrezo.vas.limits.backend.LimitsApi
import by.zalrezo.vas.limits.integrations.LimitsIntegrations
import by.zalrezo.vashistoryapi.data.FenvaTiaRepositoryImpl
import by.zalrezo.vashistoryapi.datasource.FenvaTiaApi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FenvaTiaViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    private val client = OkHttpClient()
    private var backendUp = false

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                !backendUp -> MockResponse().setResponseCode(500)
                request.path == "/my-items/v1/ad/42" -> MockResponse().setBody(
                    """{"ad_id": "42", "list_id": "142", "action_id": "1", "ad_status": "active", "db_status": "active",
                        "category": "1010", "category_name": "c", "category_parent": "1000", "category_parent_name": "p",
                        "currency": "BYR", "phone_hidden": "0", "subject": "Bike"}"""
                )
                request.path == "/fenva-tia/v2/transactions-history/42" ->
                    MockResponse().setBody("""{"transactions_info": []}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        System.setProperty("api.base.url", server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    private val network = object : CallFactoryProvider {
        override val clientBuilder get() = client.newBuilder()
        override fun createCallFactory(vararg interceptors: Interceptor?) = client
        override val callFactory get() = client
        override val defaultCallFactory get() = client
        override val authCallFactory get() = client
        override val noAuthCallFactory get() = client
    }

    private fun viewModel(): FenvaTiaViewModel {
        val dispatchers = DispatcherProvider()
        val strings = AndroidStringProvider(app)
        val accountInfo = PrefsAccountInfo(SharedPrefsStore(object : app.core.ApplicationProvider {
            override fun getApplication() = app
        }))
        val myAds = MyAdsApiRepositoryImpl(MyAdsApiRewritten.create(client), MyAdsApiBlocket.create(client), dispatchers)
        return FenvaTiaViewModelFactory.newInstance(
            GetFenvaTiaUseCase(
                FenvaTiaRepositoryImpl(FenvaTiaApi.createFenvaTiaApi(client), dispatchers),
                FenvaTiaFormatter(LocaleSource.LocaleSources.russian, strings)
            ),
            GetAdvertInfoUseCase(
                myAds, AdvertModificationRepositoryImpl(myAds, dispatchers),
                MyAdInfoFormatter(GetLimitsUseCase(LimitsIntegrations(LimitsApi.create(network), dispatchers), accountInfo, dispatchers), strings)
            ),
            PromotionChoiceBuilder(strings),
            AnalyticsTracker(emptyList())
        )
    }

    private fun await(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    // The VAS history screen: when loading fails the error screen is shown; the retry loads the advert
    // and its history and the error screen goes away.
    @Test
    fun retryAfterAnErrorClearsTheError() {
        val vm = viewModel()

        vm.handleAction(VasAction.LoadData(42L))
        await { !vm.state.value.isLoading }
        assertNotNull(vm.state.value.isError)

        backendUp = true
        vm.handleAction(VasAction.LoadData(42L))
        await { !vm.state.value.isLoading }

        assertEquals(42L, vm.state.value.advertInfo.id)
        assertNull(vm.state.value.isError)
    }
}
