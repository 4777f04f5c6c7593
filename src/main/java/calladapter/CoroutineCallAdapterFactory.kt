/*
 * Adapts Retrofit service methods declared to return Deferred. Retrofit calls get with each
 * declared return type. get then picks a body adapter or a response adapter from the type
 * argument. That adapter's adapt enqueues the call and links its outcome and its cancellation to a
 * CompletableDeferred. Instances come only from create, since the constructor is private.
 */
package calladapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets a Retrofit service method return [Deferred]: `Deferred<Body>` completes with the body of a
 * successful response and fails with [HttpException] otherwise; `Deferred<Response<Body>>`
 * completes with every response. Cancelling the deferred cancels the call. Other return types
 * (suspend functions among them) are left to Retrofit.
 */
class CoroutineCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null tells Retrofit this factory does not handle the type, so Retrofit asks
        // the next factory.
        if (getRawType(returnType) != Deferred::class.java) return null
        // A raw Deferred with no type argument fails here with IllegalStateException.
        check(returnType is ParameterizedType) {
            "Deferred return type must be parameterized as Deferred<Foo> or Deferred<out Foo>"
        }
        // The upper bound strips a wildcard, so Deferred<out User> yields User.
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != Response::class.java) return BodyCallAdapter<Any?>(responseType)
        check(responseType is ParameterizedType) {
            "Response must be parameterized as Response<Foo> or Response<out Foo>"
        }
        // For Deferred<Response<User>>, the converter is asked for User, the Response's own type
        // argument.
        return ResponseCallAdapter<Any?>(getParameterUpperBound(0, responseType))
    }

    private class BodyCallAdapter<T>(private val responseType: Type) : CallAdapter<T, Deferred<T>> {

        override fun responseType(): Type = responseType

        override fun adapt(call: Call<T>): Deferred<T> {
            val deferred = CompletableDeferred<T>()
            // This runs on any completion, but only a cancelled deferred cancels the HTTP call; a
            // normal or failed completion leaves the call alone.
            deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    // Network and conversion errors arrive here and fail the deferred with the
                    // same throwable.
                    deferred.completeExceptionally(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    if (response.isSuccessful) {
                        // The cast is unchecked, so a successful response without a body, such as
                        // a 204, completes with null.
                        @Suppress("UNCHECKED_CAST")
                        deferred.complete(response.body() as T)
                    } else {
                        deferred.completeExceptionally(HttpException(response))
                    }
                }
            })
            return deferred
        }
    }

    private class ResponseCallAdapter<T>(private val responseType: Type) : CallAdapter<T, Deferred<Response<T>>> {

        override fun responseType(): Type = responseType

        override fun adapt(call: Call<T>): Deferred<Response<T>> {
            val deferred = CompletableDeferred<Response<T>>()
            deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Any HTTP status, a 404 included, completes the deferred normally; only
                    // onFailure errors fail it.
                    deferred.complete(response)
                }
            })
            return deferred
        }
    }

    companion object {
        @JvmStatic
        fun create(): CoroutineCallAdapterFactory = CoroutineCallAdapterFactory()
    }
}
