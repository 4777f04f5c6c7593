/*
 * Checks how ComplainRepository turns the backend's error codes into its results, against a
 * MockWebServer. Each call builds a new repository, but all share the server's queue, so the four
 * queued answers are consumed by the four calls in order.
 */
package by.zalrezo.complaint.data

import by.zalrezo.complaint.backend.ComplaintApi
import by.zalrezo.core.common.coroutines.DispatcherProvider
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class ComplainRepositoryTest {

    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        System.setProperty("api.base.url", server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    private fun repository() = ComplainRepository(DispatcherProvider(), ComplaintApi.createApi(OkHttpClient()))

    /**
     * A 400 answer whose JSON body carries the given error code.
     */
    private fun error(code: String) =
        MockResponse().setResponseCode(400).setBody("""{"error":{"code":"$code","message":"m"}}""")

    // The backend's codes: CRA0002 is the complaint limit, CRA0003 a complaint already filed; any other
    // error is a plain failure.
    @Test
    fun backendCodesGiveTheirOwnResults() = runBlocking {
        // Queue order matches call order: CRA0002 answers the first send, CRA0001 the second,
        // CRA0003 the first limit check and the empty 200 the second.
        server.enqueue(error("CRA0002"))
        server.enqueue(error("CRA0001"))
        server.enqueue(error("CRA0003"))
        server.enqueue(MockResponse().setResponseCode(200))

        assertEquals(ComplainRepository.SendResult.LimitError, repository().sendComplain("a@b.by", "A", "d", 1L, "l", "s", false))
        assertTrue(repository().sendComplain("a@b.by", "A", "d", 1L, "l", "s", false) is ComplainRepository.SendResult.SendFailure)
        assertEquals(ComplainRepository.CheckLimitResult.AlreadyCreated, repository().checkLimits(7L))
        assertEquals(ComplainRepository.CheckLimitResult.Success, repository().checkLimits(7L))
    }
}
