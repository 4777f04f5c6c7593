package by.zalrezo.code.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.account.PrefsAccountInfo
import app.account.SharedPrefsStore
import auth4.VerifyHandler
import by.zalrezo.captcha.CaptchaManagerImpl
import by.zalrezo.code.backend.PhoneVerificationApi
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.interceptor.NoContentInterceptor
import com.huawei.hms.support.api.safetydetect.SafetyDetectClient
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VerificationRepositoryTest {

    private val server = MockWebServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val accountInfo = PrefsAccountInfo(SharedPrefsStore(object : app.core.ApplicationProvider {
        override fun getApplication() = app
    }))
    private var dismissed = 0
    private val verifyHandler = object : VerifyHandler {
        override val isVerified = false
        override fun resetVerification() = Unit
        override fun verify(onVerified: () -> Unit, onCancel: () -> Unit) = Unit
        override fun dismiss() {
            dismissed++
        }
    }

    @Before
    fun start() {
        server.start()
        System.setProperty("api.base.url", server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    private fun repository() = VerificationRepository(
        DispatcherProvider(),
        PhoneVerificationApi.createApi(OkHttpClient.Builder().addInterceptor(NoContentInterceptor()).build()),
        CaptchaManagerImpl(SafetyDetectClient(), "key", DispatcherProvider()),
        accountInfo,
        verifyHandler
    )

    // The entered code goes out with the code token; on success the phone is kept as digits only and the
    // verification prompt is dismissed.
    @Test
    fun acceptedCodeStoresTheVerifiedPhone() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(204))

        val result = repository().verifySmsCode("token-1", "1234", "+375 (29) 111-22-33")

        assertEquals(PhoneVerificationRepository2.VerifyResult.VerifySuccess, result)
        val body = server.takeRequest().body.readUtf8()
        assertTrue(body, body.contains("\"code\":\"1234\"") && body.contains("\"code_token\":\"token-1\""))
        assertEquals("375291112233", accountInfo.verifiedPhoneNumber)
        assertEquals(1, dismissed)
    }

    // A refused code is a failure, and nothing is stored.
    @Test
    fun refusedCodeIsAFailure() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"error":"wrong code"}"""))

        val result = repository().verifySmsCode("token-1", "0000", "+375291112233")

        assertTrue(result is PhoneVerificationRepository2.VerifyResult.VerifyFailure)
        assertEquals(null, accountInfo.verifiedPhoneNumber)
        assertEquals(0, dismissed)
    }
}
