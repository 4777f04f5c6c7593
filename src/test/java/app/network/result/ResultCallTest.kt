package app.network.result

import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import kotlinx.coroutines.runBlocking
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/**
 * A suspend call that returns kotlin.Result gets its Result whether the answer comes after the caller suspended or
 * before (a fast local server): here every answer is handed on before enqueue returns.
 */
class ResultCallTest {

    interface Api {
        @GET("/found")
        suspend fun found(): Result<String>

        @GET("/missing")
        suspend fun missing(): Result<String>
    }

    /** Answers on another thread at once, and returns from enqueue only after that thread is done (or 300 ms). */
    private class FastCall(private val request: Request) : Call {
        override fun enqueue(responseCallback: Callback) {
            val found = request.url.encodedPath == "/found"
            val answer = Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                .code(if (found) 200 else 404).message("")
                .body((if (found) "\"hello\"" else "").toResponseBody("application/json".toMediaType()))
                .build()
            val answering = Thread { responseCallback.onResponse(this, answer) }.apply { start() }
            answering.join(300)
        }
        override fun request() = request
        override fun execute() = throw UnsupportedOperationException()
        override fun cancel() = Unit
        override fun isExecuted() = true
        override fun isCanceled() = false
        override fun timeout() = Timeout.NONE
        override fun clone() = FastCall(request)
    }

    private val api = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .callFactory { FastCall(it) }
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(ResultCallAdapterFactory.create())
        .build()
        .create(Api::class.java)

    @Test
    fun aFastAnswerReachesTheCallerAsItsResult() = runBlocking {
        assertEquals("hello", api.found().getOrNull())
        val missing = api.missing()
        assertTrue(missing.exceptionOrNull() is ZalrezoBackendException)
    }
}
