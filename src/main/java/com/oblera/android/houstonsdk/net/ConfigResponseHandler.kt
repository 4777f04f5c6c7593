/*
 * Adapts a Retrofit callback to two lambdas. A usable configuration goes to the success lambda.
 * Everything else, whether a transport failure or an unusable response, is logged and then passed
 * as a HoustonException to the optional error lambda. For each response, onResponse takes exactly
 * one of the two paths.
 */
package com.oblera.android.houstonsdk.net

import android.util.Log
import com.oblera.android.houstonsdk.HoustonException
import com.oblera.android.houstonsdk.model.ServerConfiguration
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ConfigResponseHandler constructor(private val success: (ServerConfiguration) -> Unit,
                                                 private val error: ((Throwable) -> Unit)? = null) :
        Callback<ServerConfiguration> {

    override fun onFailure(call: Call<ServerConfiguration>, throwable: Throwable) {
        Log.e("HoustonSDK", "Connection error", throwable)
        error?.invoke(HoustonException("Connection error", throwable))
    }

    override fun onResponse(call: Call<ServerConfiguration>, response: Response<ServerConfiguration>) {
        val result: ServerConfiguration? = extractConfig(response)

        result?.let {
            success.invoke(it)
        }

        result ?: run {
            val errorMessage = "Server Error: ${response.code()}"
            Log.e("HoustonSDK", errorMessage)
            error?.invoke(HoustonException(errorMessage))
        }
    }

    private fun extractConfig(response: Response<ServerConfiguration>): ServerConfiguration? {
        return when {
            // Both checks must hold, so a 2xx code other than 200, such as 204, yields null and is
            // reported as "Server Error: 204". A 200 body whose configs is null is reported the
            // same way.
            response.isSuccessful && response.code() == HTTP_OK ->
                response.body()
                        ?.takeIf { it.configs != null }
            else -> null
        }
    }

    companion object {
        const val HTTP_OK = 200
    }
}
