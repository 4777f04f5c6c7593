package app.network.result

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * Our retrofit [CallAdapter] which is used to convert the raw retrofit [Call] to [ResultCall].
 *
 * @param resultType The type parameter of the [Result].
 */
class ResultCallAdapter<R>(
    private val resultType: Type
) : CallAdapter<R, Call<Result<R>>> {
    /**
     * Retrofit picks the body converter from this type, so it must be the unwrapped type and not
     * Result.
     */
    override fun responseType(): Type = resultType

    /**
     * Each call is wrapped as it is created, and the same type is passed so ResultCall can detect
     * Unit.
     */
    override fun adapt(call: Call<R>): Call<Result<R>> = ResultCall(call, resultType)
}
