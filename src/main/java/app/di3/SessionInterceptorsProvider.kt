/*
 * Supplies the request interceptor chain for session-aware HTTP clients. It combines
 * authentication backed by the challenge store and failure listener, error handling driven by
 * network state, the shared headers interceptor and taxonomy versioning.
 */
package app.di3

import app.network2.InterceptorProvider
import app.network2.NetworkLogger
import by.zalrezo.core.network.NetworkState
import by.zalrezo.core.network.interceptor.AuthInterceptor
import by.zalrezo.core.network.interceptor.ErrorsInterceptor
import by.zalrezo.core.network.interceptor.HeadersInterceptor
import by.zalrezo.core.network.interceptor.TaxonomyInterceptor
import challenge.ChallengeStore
import challenge.Listener
import app.markers.Sized
import okhttp3.Interceptor

/**
 * Only the headers interceptor stays one instance across reads. The others are new objects on each
 * access, so any state they keep is not shared between chains. The array order is Auth, Errors,
 * Headers, Taxonomy.
 */
class SessionInterceptorsProvider(
    private val zalrezoSession: ChallengeStore,
    private val authFailedHandler: Listener,
    private val networkLogger: NetworkLogger,
    private val networkState: NetworkState,
    private val headersInterceptor: HeadersInterceptor,
    private val taxonomyVersionProvider: Sized,
) : InterceptorProvider {

    // Builds a fresh interceptor chain on every access.
    override val interceptors: Array<Interceptor>
        get() = arrayOf(
            AuthInterceptor(zalrezoSession, authFailedHandler, networkLogger),
            ErrorsInterceptor(networkState, networkLogger),
            headersInterceptor,
            TaxonomyInterceptor(taxonomyVersionProvider),
        )
}
