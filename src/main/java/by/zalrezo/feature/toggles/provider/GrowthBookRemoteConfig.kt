/*
 * Serves feature toggles and experiment groups from the GrowthBook SDK as a process-wide
 * singleton. init must run first: it stores the OkHttp call factory, builds the SDK with a
 * dispatcher that fetches features through that factory, and sets the device id attribute. While
 * the SDK reference is null, the value getters return null. Getters accept only GrowthBook keys,
 * and any other key or SDK error is caught and becomes null.
 */
package by.zalrezo.feature.toggles.provider

import by.zalrezo.core.network.interceptor.HeadersInterceptor
import by.zalrezo.feature.toggles.ToggleKey
import com.sdk.growthbook.GBSDKBuilder
import com.sdk.growthbook.GrowthBookSDK
import com.sdk.growthbook.network.NetworkDispatcher
import com.sdk.growthbook.model.GBExperiment
import com.sdk.growthbook.model.GBExperimentResult
import com.sdk.growthbook.model.GBBoolean
import com.sdk.growthbook.model.GBNumber
import com.sdk.growthbook.model.GBString
import com.sdk.growthbook.model.GBValue
import com.sdk.growthbook.model.toGbString
import com.sdk.growthbook.utils.Resource
import com.sdk.growthbook.utils.SSEConnectionController
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import logging.ErrorLogger
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

object GrowthBookRemoteConfig : ValuesProvider {

    /**
     * Read by GrowthBookNetworkDispatcher on every GET, and set by init before the SDK is built.
     */
    private var callFactory: Call.Factory? = null
    private var growthBookSdk: GrowthBookSDK? = null

    /**
     * Once true, getExperiments returns cachedExperiments without asking the SDK again.
     */
    private var isExperimentsLoaded = false
    /**
     * Maps a feature key to its variation index as text, such as "1" for the second variation.
     */
    private val cachedExperiments = mutableMapOf<String, String>()

    /**
     * error throws IllegalStateException for other key types, and each getter catches it.
     */
    private fun requireGrowthBook(toggleKey: ToggleKey) = when (toggleKey) {
        is ToggleKey.GrowthBook -> toggleKey
        else -> error("Must be ToggleKey.Growthbook")
    }

    override fun getBoolean(toggleKey: ToggleKey): Boolean? {
        return try {
            requireGrowthBook(toggleKey)
            growthBookSdk?.feature(toggleKey.id)?.on
        } catch (t: Throwable) {
            null
        }
    }

    override fun getString(toggleKey: ToggleKey): String? {
        return try {
            requireGrowthBook(toggleKey)
            growthBookSdk?.feature(toggleKey.id)?.gbValue?.raw()?.toString()
        } catch (t: Throwable) {
            null
        }
    }

    override fun getLong(toggleKey: ToggleKey): Long? {
        return try {
            requireGrowthBook(toggleKey)
            // Numeric text that is not a whole number, such as "12.5", gives null through
            // toLongOrNull.
            growthBookSdk?.feature(toggleKey.id)?.gbValue?.raw()?.toString()?.toLongOrNull()
        } catch (t: Throwable) {
            null
        }
    }

    override fun getExperimentGroup(toggleKey: ToggleKey): String? {
        return try {
            requireGrowthBook(toggleKey)

            // This is null when the SDK is absent or the feature has no experiment result, and
            // both cases map to "A", not null. For example, 2 gives "C" and 7 gives "A".
            val experimentResult = growthBookSdk?.feature(toggleKey.id)?.experimentResult?.variationId

            // Variation index to group letter; anything else falls back to group A.
            when (experimentResult) {
                0 -> "A"
                1 -> "B"
                2 -> "C"
                3 -> "D"
                else -> "A"
            }
        } catch (t: Throwable) {
            null
        }
    }

    override fun getExperiments(): Map<String, String> {
        return try {
            // The flag is set before the features are read, so the snapshot is taken at most once,
            // and a throw midway leaves a partial cache that later calls keep returning.
            if (!isExperimentsLoaded) {
                val keys = growthBookSdk?.getFeatures()?.keys?.toList()
                isExperimentsLoaded = true
                // Only features with an experiment result are cached, and their values are
                // variation indexes, not the letters given by getExperimentGroup.
                keys?.forEach { key ->
                    growthBookSdk?.feature(key)?.experimentResult?.let { result ->
                        cachedExperiments[key] = result.variationId.toString()
                    }
                }
            }
            cachedExperiments.toMap()
        } catch (e: Exception) {
            ErrorLogger.log("GrowthBook error: $e")
            cachedExperiments.toMap()
        }
    }

    /**
     * Calling this again replaces the stored call factory and the SDK.
     */
    fun init(
        isDebug: Boolean,
        callFactory: Call.Factory,
        rudderAnonymousIdProvider: HeadersInterceptor.AnonymousIdProvider,
        trackingCallback: (experiment: GBExperiment, result: GBExperimentResult) -> Unit
    ) {

        this.callFactory = callFactory

        // Builder and initialize failures are caught and logged, so a release build keeps running
        // without GrowthBook.
        val result = runCatching {
            val builder = GBSDKBuilder(
                apiKey = "<growthbook-client-key>",
                apiHost = "https://growthbook-proxy.example",
                networkDispatcher = GrowthBookNetworkDispatcher(),
                attributes = emptyMap(),
                trackingCallback = trackingCallback
            )

            builder.initialize()
        }
        result.onFailure {
            ErrorLogger.logException(it)
        }
        // Debug builds rethrow the failure after logging it, so setup errors surface at once.
        if (isDebug) {
            result.getOrThrow()
        }

        growthBookSdk = result.getOrNull()
        // Sets deviceId from the anonymous id, replacing the empty attribute map given to the
        // builder.
        growthBookSdk?.setAttributes(
            mapOf(Attributes.DEVICE_ID to rudderAnonymousIdProvider.getAnonymousId().toGbString())
        )
    }

    /**
     * Sends the SDK's GET requests through the call factory stored by init.
     */
    class GrowthBookNetworkDispatcher : NetworkDispatcher {

        override fun consumeGETRequest(
            request: String,
            onSuccess: (String) -> Unit,
            onError: (Throwable) -> Unit
        ): Job {
            // The job completes once either callback has run.
            val done = CompletableDeferred<Unit>()
            callFactory?.newCall(
                Request.Builder()
                    .url(request)
                    .get()
                    .build()
            )?.enqueue(
                object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        onError(e)
                        done.complete(Unit)
                    }

                    // A missing body is reported as an IOException, and an exception from reading
                    // the body or from onSuccess itself also reaches onError.
                    override fun onResponse(call: Call, response: Response) {
                        runCatching {
                            response.body?.string()?.let { onSuccess(it) }
                                ?: onError(IOException("Failed to get response"))
                        }.onFailure(onError)
                        // The returned job completes after the callback, whatever the outcome.
                        done.complete(Unit)
                    }
                }
            )
            // CompletableDeferred is a Job, so the SDK can wait on it, and cancelling it does not
            // cancel the HTTP call.
            return done
        }

        // Streaming updates are not used: features are fetched once with GET.
        override fun consumeSSEConnection(
            url: String,
            sseController: SSEConnectionController?
        ): Flow<Resource<String>> = emptyFlow()

        // Remote evaluation is off, so the SDK sends no POST requests.
        override fun consumePOSTRequest(
            url: String,
            bodyParams: Map<String, Any>,
            onSuccess: (String) -> Unit,
            onError: (Throwable) -> Unit
        ) {
            onError(UnsupportedOperationException("POST requests are not used"))
        }
    }

    /**
     * The plain value a GBValue holds, as the feature's JSON gave it.
     */
    private fun GBValue.raw(): Any = when (this) {
        is GBString -> value
        is GBNumber -> value
        is GBBoolean -> value
        else -> toString()
    }

    object Attributes {
        const val DEVICE_ID = "deviceId"
    }
}
