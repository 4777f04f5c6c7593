/*
 * OkHttp interceptor that authenticates each Retrofit call in one of three ways, chosen by
 * annotations on the called method. Calls marked with the tracked annotation pass through
 * untouched. Unannotated calls get a Bearer header from the shared challenge store, and a 401
 * triggers the auth-failed listener. Calls with the timing or session annotations get hash and
 * app_id query parameters instead, and their bodies are checked for an authorize block that may
 * supply a new challenge and allow one resend. The store is read when the request is sent and
 * again after the response, to tell a stale failure from a real one.
 */
package by.zalrezo.core.network.interceptor

import app.annotations.SessionTrackedMethod
import app.annotations.TimedMethod
import app.annotations.TrackedMethod
import by.zalrezo.core.network.interceptor.model.AuthResponse
import challenge.ChallengeStore
import challenge.Listener
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.network2.ApiConfig
import app.network2.NetworkLogger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Invocation

internal class AuthInterceptor(
    private val zalrezoSession: ChallengeStore,
    private val authFailedHandler: Listener,
    private val networkLogger: NetworkLogger
) : Interceptor {
    /**
     * Moshi and the adapter are built once, on the first parse.
     */
    private val authResponseAdapter by lazy(::createAuthAdapter)

    private val authAdapter: JsonAdapter<AuthResponse>
        get() = authResponseAdapter

    private fun createAuthAdapter(): JsonAdapter<AuthResponse> {
        val moshi = Moshi.Builder().build()
        return moshi.adapter(AuthResponse::class.java)
    }

    /**
     * Checks whether the sent credential no longer matches the store. With no Authorization
     * header, the credential is stale if the store has since become valid. Otherwise it is stale
     * if the header differs from the current nonce, e.g. sent with nonce A while the store now
     * holds B gives true.
     */
    private fun isAuthHeaderStale(
        request: Request
    ): Boolean {
        return if (request.headers["Authorization"] == null) zalrezoSession.isValid()
        else request.headers["Authorization"] != "Bearer ${zalrezoSession.nonce}"
    }

    private fun proceedWithAuthHeader(
        chain: Interceptor.Chain,
        originalRequest: Request
    ): Response {
        val request = originalRequest.newBuilder().apply {
            if (zalrezoSession.isValid()) {
                header("Authorization", "Bearer ${zalrezoSession.nonce}")
                    .header("session-id", zalrezoSession.challenge)
            }
        }.build()

        return chain.proceed(request).also { response ->
            if (response.code == 401 && !isAuthHeaderStale(request)) {
                networkLogger.log("Session expired, auth failed")
                authFailedHandler.run()
            }
        }
    }

    private fun handleLegacyAuth(
        chain: Interceptor.Chain,
        originalRequest: Request,
        addSessionID: Boolean
    ): Response {
        networkLogger.log("Legacy annotation found, using old hashing method")

        // Captured before sending so the end of the method can tell whether the nonce changed
        // while this call was in flight.
        val oldNonce = zalrezoSession.nonce

        var response = proceedWithHashParams(
            chain,
            originalRequest,
            addSessionID
        )

        networkLogger.log("Checking AUTH response")

        var authResponse: AuthResponse? = response.body.parseAuthResponse()

        if (authResponse?.authorize == null) {
            networkLogger.log("AUTH is null, request is successful")
            return response
        }

        // A non-empty challenge is logged as a stale hash. The store takes the new challenge, and
        // the request is resent once with parameters read from the store again.
        if (!authResponse.authorize?.challenge.isNullOrEmpty()) {
            networkLogger.log("Stale hash, generating new one")

            zalrezoSession.challenge = authResponse.authorize?.challenge.orEmpty()
            // The first response is closed before the resend so its connection is released.
            response.close()

            response = proceedWithHashParams(
                chain,
                originalRequest,
                addSessionID
            )

            networkLogger.log("Checking AUTH response")

            authResponse = response.body.parseAuthResponse()
        }

        if (authResponse?.authorize == null || authResponse.isAuthorized) {
            networkLogger.log("Auth is null or user is authorized")
            return response
        }

        // The listener fires only if the nonce is unchanged since this call began; the
        // unauthorized response is returned either way.
        if (oldNonce == zalrezoSession.nonce) {
            authFailedHandler.run()
        }

        return response
    }

    /**
     * Reads the body without consuming it: the whole source is buffered and a clone of the buffer
     * is decoded, which leaves the original bytes for the caller. A null, empty or unparsable body
     * yields a default AuthResponse.
     */
    private fun ResponseBody?.parseAuthResponse(): AuthResponse {
        if (this == null) return AuthResponse()

        val buffer = source()
            .apply { request(Long.MAX_VALUE) }
            .buffer
            .clone()

        val responseBodyString = buffer.readString(Charsets.UTF_8)

        if (responseBodyString.isNullOrEmpty()) return AuthResponse()

        return try {
            authAdapter.fromJson(responseBodyString) ?: AuthResponse()
        } catch (e: Exception) {
            networkLogger.log(
                "Missing trans response:" +
                    responseBodyString
            )
            AuthResponse()
        }
    }

    /**
     * Rebuilds the URL so app_id is always the configured platform and hash appears only when the
     * store holds a non-empty one. Old values are removed first, so a resend never duplicates
     * them, e.g. ?q=1&hash=old becomes ?q=1&app_id=P&hash=H.
     */
    private fun proceedWithHashParams(
        chain: Interceptor.Chain,
        request: Request,
        addSessionID: Boolean
    ): Response {
        val url = request.url.newBuilder()
        val hash = zalrezoSession.hash
        val authPlatform = ApiConfig.platform

        url.removeAllQueryParameters("hash")
            .removeAllQueryParameters("app_id")
            .addQueryParameter("app_id", authPlatform)
            .apply {
                if (hash.isNotEmpty()) {
                    addQueryParameter("hash", hash)
                }
            }

        // When addSessionID is set, any existing account_token is replaced by the store's current
        // challenge.
        if (addSessionID) {
            val accountToken = zalrezoSession.challenge

            url.removeAllQueryParameters("account_token")
                .addQueryParameter("account_token", accountToken)
        }

        val newRequest = request.newBuilder()
            .url(url.build())
            .build()

        return chain.proceed(newRequest)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The Retrofit Invocation tag identifies the interface method. Without that tag no
        // annotation is found and the Bearer path is taken.
        val method = request.tag(Invocation::class.java)?.method()

        val trackedAnnotation = method?.getAnnotation(TrackedMethod::class.java)
        if (trackedAnnotation != null) {
            return chain.proceed(request)
        }

        val hashAnnotation = method?.getAnnotation(TimedMethod::class.java)
        val sessionAnnotation = method?.getAnnotation(SessionTrackedMethod::class.java)

        // Either legacy annotation selects the query-parameter path. account_token is added only
        // when the session annotation asks for it, never for the timing annotation alone.
        return if (sessionAnnotation != null || hashAnnotation != null) {
            handleLegacyAuth(
                chain,
                request,
                sessionAnnotation?.addSessionID ?: false
            )
        } else {
            proceedWithAuthHeader(chain, request)
        }
    }
}
