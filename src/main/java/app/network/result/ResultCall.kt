package app.network.result

import app.network2.BackendErrorParser
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import java.lang.reflect.Type
import java.util.concurrent.CountDownLatch
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A [Call] which wraps every outcome, successful or failed, into a [Result] and always delivers it
 * through [Callback.onResponse].
 */
class ResultCall<T>(
    private val proxy: Call<T>,
    private val successType: Type
) : Call<Result<T>> {
    override fun cancel() = proxy.cancel()

    override fun isCanceled(): Boolean = proxy.isCanceled

    override fun isExecuted(): Boolean = proxy.isExecuted

    override fun request(): Request = proxy.request()

    override fun timeout(): Timeout = proxy.timeout()

    /**
     * Only asynchronous use through enqueue is supported, and a blocking call always throws.
     */
    override fun execute(): Response<Result<T>> =
        throw UnsupportedOperationException("ResultCall doesn't support execute")

    override fun enqueue(callback: Callback<Result<T>>) {
        val caller = Thread.currentThread()
        val enqueued = CountDownLatch(1)
        proxy.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val result = try {
                    when {
                        response.isSuccessful -> {
                            // The `body()` method on Response can only be safely called for a successful non-null
                            // response. It will be null for HTTP 204 (No Content) responses. If the success type is
                            // Unit, we know no data will be returned, so we can safely create a Result.
                            if (successType == Unit::class.java) {
                                // The cast is unchecked and holds only because the declared
                                // success type is Unit, so a 204 or empty body still gives a
                                // success.
                                Result.success(Unit as T)
                            } else {
                                // For all other successful responses, the body is required. If it is null, it's an
                                // API contract violation (e.g., server returned 200 OK with an empty body for an
                                // endpoint that should return data).
                                response.body()?.let {
                                    // A null body for a non-Unit type falls through to the failure
                                    // branch below rather than producing a success holding null.
                                    Result.success(it)
                                } ?: Result.failure(
                                    ZalrezoBackendException(message = "Response body was null for a successful response.")
                                )
                            }
                        }
                        else -> {
                            // The error body can be read only once, and a missing or unparseable
                            // body yields a null error, leaving every backend field of the
                            // exception null.
                            val error = BackendErrorParser.parseError(response.errorBody()?.string())
                            Result.failure(
                                ZalrezoBackendException(
                                    code = error?.code,
                                    message = error?.message,
                                    label = error?.label,
                                    details = error?.details ?: emptyMap()
                                )
                            )
                        }
                    }
                } catch (e: Throwable) {
                    // Any exception while reading or parsing the error body becomes a generic
                    // failure, so the callback is still reached exactly once.
                    Result.failure(ZalrezoBackendException(code = "unknown error"))
                }

                // Every outcome is delivered as a successful Retrofit response holding a Result,
                // so callers only need to inspect the Result and never see onFailure.
                deliver(Response.success(result))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // Transport failures such as IO errors or cancellation keep the original throwable
                // inside the exception instead of reaching the caller's onFailure.
                deliver(Response.success(Result.failure(ZalrezoBackendException(cause = t))))
            }

            /**
             * Retrofit's suspend support hands the Result on boxed, which is right only for a caller that has
             * suspended: a Kotlin caller takes a Result that arrives before it suspends as returned directly,
             * unboxed, and would box it again. So the Result is handed on once the caller has suspended: after
             * enqueue has returned and the caller's thread has left Retrofit's await, in which it suspends.
             */
            private fun deliver(response: Response<Result<T>>) {
                if (Thread.currentThread() != caller) {
                    enqueued.await()
                    while (caller.stackTrace.any { it.className == AWAIT_CLASS && it.methodName.startsWith("await") }) {
                        Thread.yield()
                    }
                }
                callback.onResponse(this@ResultCall, response)
            }
        })
        enqueued.countDown()
    }

    /**
     * The clone wraps a fresh clone of the underlying call, so it can be enqueued again with the
     * same success type.
     */
    override fun clone(): Call<Result<T>> = ResultCall(proxy.clone(), successType)

    private companion object {
        /** Where Retrofit suspends a caller of a suspend service method. */
        const val AWAIT_CLASS = "retrofit2.KotlinExtensions"
    }
}
