/*
 * OkHttp interceptor that picks an auth scheme for each Retrofit call from annotations on the
 * invoked method. A signed-in session on an unannotated call gets Bearer and session-id headers.
 * Calls marked LegacyAuth or LegacyNonAuth instead get hash and app_id query parameters, and their
 * JSON body is checked for an authorize challenge. On a challenge the session regenerates its hash
 * and the request is retried once. The session supplies the token, hash, app id and session id,
 * and the optional listener is told of auth failures.
 */
package by.zalrezo.re.auth.interceptors

import by.zalrezo.re.auth.addAuthParams
import by.zalrezo.re.auth.addSessionID
import by.zalrezo.re.auth.model.AuthResponse
import by.zalrezo.re.auth.session.DefaultSessionImpl
import by.zalrezo.re.auth.session.OnAuthFailedListener
import by.zalrezo.re.auth.session.Session
import app.annotations.TrackedMethod as IgnoreAuth
import app.annotations.SessionTrackedMethod as LegacyAuth
import app.annotations.TimedMethod as LegacyNonAuth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import java.nio.charset.Charset
import java.util.logging.Level
import java.util.logging.Logger

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

import retrofit2.Invocation

class LegacyCompatibleAuthInterceptor(
    private val session: Session = DefaultSessionImpl,
    private val onAuthFailedListener: OnAuthFailedListener? = null
) : Interceptor {

    private val logger: Logger = Logger.getGlobal()

    private val moshiAdapter: JsonAdapter<AuthResponse> = Moshi.Builder()
        .build()
        .adapter(AuthResponse::class.java)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        logger.log(Level.INFO, "Intercepting request:\n$request")

        val invocation = request.tag(Invocation::class.java)

        val ignoreAuth = invocation?.method()?.getAnnotation(IgnoreAuth::class.java)

        val legacyNonAuth = invocation?.method()?.getAnnotation(LegacyNonAuth::class.java)

        // LegacyNonAuth calls skip this early exit, so they are hashed even when no one is signed
        // in; other calls go out untouched when signed out or marked IgnoreAuth.
        if (legacyNonAuth == null) {
            if (!session.isSignIn || ignoreAuth != null) {
                logger.log(Level.INFO, "User is not logged in or auth is not required, abandoning auth")
                return chain.proceed(request)
            }
        }

        val legacyAuth = invocation?.method()?.getAnnotation(LegacyAuth::class.java)

        // Getting here without either legacy annotation means the session is signed in and the
        // call is not IgnoreAuth.
        if (legacyAuth == null && legacyNonAuth == null) {
            logger.log(Level.INFO, "Legacy annotation not found, using session auth method")

            val response = chain.proceed(request.newBuilder()
                .header("Authorization", "Bearer ${session.token}")
                .header("session-id", session.sessionID)
                .build())

            val responseCode = response.code

            // Both 401 and 403 notify the listener, but the response is still returned to the
            // caller as it came.
            if (responseCode == 401 || responseCode == 403) {
                logger.log(Level.INFO, "Session expired, auth failed")
                onAuthFailedListener?.onAuthFailed()
            }

            return response
        }

        // A call marked only LegacyNonAuth never gets the account_token parameter.
        val shouldAddSessionID = legacyAuth?.addSessionID ?: false

        logger.log(Level.INFO, "Legacy annotation found, using old hashing method")

        logger.log(Level.INFO, "Sending request with hash")

        val response = sendAuthorisedRequest(chain, request, shouldAddSessionID)

        logger.log(Level.INFO, "Checking AUTH response")
        val authResponse = parseAuthResponse(response.body)

        // A null authorize field counts as success, and so does a body that is missing, empty or
        // unparseable, since each of these yields a default AuthResponse.
        if (authResponse.authorize == null) {
            logger.log(Level.INFO, "AUTH is null, request is successful")
            return response
        }

        logger.log(Level.INFO, "Stale hash, generating new one")

        // The new hash is stored in the session and read again by sendAuthorisedRequest. The first
        // response is closed because it is not returned.
        session.generateHash(challenge = authResponse.authorize?.challenge)
        response.close()

        logger.log(Level.INFO, "Sending request with re-generated hash")

        val retriedResponse = sendAuthorisedRequest(chain, request, shouldAddSessionID)

        logger.log(Level.INFO, "Checking AUTH response")

        val retriedAuthResponse = parseAuthResponse(retriedResponse.body)

        if (retriedAuthResponse.authorize == null) {
            logger.log(Level.INFO, "Auth is null, request is successful")
            return retriedResponse
        }

        logger.log(Level.INFO, "Request failed second time. Abandoning")

        // Only one retry is made; a second challenge reports failure and still hands back the
        // retried response.
        onAuthFailedListener?.onAuthFailed()

        return retriedResponse
    }

    private fun sendAuthorisedRequest(chain: Interceptor.Chain, request: Request, shouldAddSessionID: Boolean): Response {
        // addAuthParams replaces any hash or app_id already in the URL rather than adding a second
        // copy.
        val url = request.url.newBuilder().addAuthParams(session.hash, session.appId).let { builder ->
            if (shouldAddSessionID) {
                builder.addSessionID(session.sessionID)
            } else {
                builder
            }
        }.build()
        // The query carries the hash and session token, so it is left out of the log.
        logger.log(Level.INFO, "Sending request with url ${url.newBuilder().query(null).build()}")
        return chain.proceed(request.newBuilder().url(url).build())
    }

    /**
     * Reads the body without consuming it: the whole source is buffered and a clone of that buffer
     * is decoded, so the caller can still read the returned response body.
     */
    private fun parseAuthResponse(responseBody: ResponseBody?): AuthResponse {
        if (responseBody == null) {
            return AuthResponse()
        }

        val source = responseBody.source()
        source.request(Long.MAX_VALUE) // Buffer the entire body.

        val buffer = source.buffer().clone()

        val responseBodyString = buffer.readString(Charset.forName("UTF-8"))
            ?: return AuthResponse()

        if (responseBodyString.isNullOrEmpty()) {
            return AuthResponse()
        }

        // Malformed JSON is logged with the body text and treated as an empty AuthResponse, so
        // parse errors do not propagate out of intercept.
        return try {
            moshiAdapter.fromJson(responseBodyString) ?: AuthResponse()
        } catch (e: Exception) {
            logger.log(
                Level.WARNING,
                "Missing trans response:$responseBodyString"
            )
            AuthResponse()
        }
    }
}
