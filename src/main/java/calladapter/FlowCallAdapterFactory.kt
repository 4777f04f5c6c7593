package calladapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.awaitResponse

/**
 * Lets a service method return `Flow<Foo>` or `Flow<Response<Foo>>` (as [CoroutineCallAdapterFactory] does for
 * `Deferred`): each collection runs the call once and emits its result. For `Flow<Foo>` a non-2xx
 * response fails the flow with [HttpException]. Other return types (suspend functions among them)
 * are left to the next adapter.
 */
class FlowCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        check(returnType is ParameterizedType) {
            "Flow return type must be parameterized as Flow<Foo> or Flow<out Foo>"
        }
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != Response::class.java) return BodyCallAdapter<Any?>(responseType)
        check(responseType is ParameterizedType) {
            "Response must be parameterized as Response<Foo> or Response<out Foo>"
        }
        return ResponseCallAdapter<Any?>(getParameterUpperBound(0, responseType))
    }

    private class BodyCallAdapter<T>(private val responseType: Type) : CallAdapter<T, Flow<T>> {
        override fun responseType(): Type = responseType

        @Suppress("UNCHECKED_CAST")
        override fun adapt(call: Call<T>): Flow<T> = flow {
            // A Call runs once, so each collection runs its own copy.
            val response = call.clone().awaitResponse()
            if (!response.isSuccessful) throw HttpException(response)
            emit(response.body() as T)
        }
    }

    private class ResponseCallAdapter<T>(private val responseType: Type) : CallAdapter<T, Flow<Response<T>>> {
        override fun responseType(): Type = responseType

        override fun adapt(call: Call<T>): Flow<Response<T>> = flow {
            emit(call.clone().awaitResponse())
        }
    }

    companion object {
        @JvmStatic
        fun create(): FlowCallAdapterFactory = FlowCallAdapterFactory()
    }
}
