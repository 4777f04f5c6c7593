package app.network.result

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * The [CallAdapter.Factory] that returns [ResultCallAdapter].
 */
class ResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Return null if the return type is not a Call
        if (getRawType(returnType) != Call::class.java) return null

        // The cast assumes Call is declared with a type argument, as Retrofit requires for service
        // method return types.
        val callType = getParameterUpperBound(0, returnType as ParameterizedType)

        // Return null if the response of call is anything else than result
        if (getRawType(callType) != Result::class.java) return null

        // The inner argument of Result, for example User in Call<Result<User>>, is what the
        // converter must deserialize.
        val resultType = getParameterUpperBound(0, callType as ParameterizedType)
        // Any is used because the real type travels only through resultType at runtime.
        return ResultCallAdapter<Any>(resultType)
    }

    companion object {
        fun create() = ResultCallAdapterFactory()
    }
}
