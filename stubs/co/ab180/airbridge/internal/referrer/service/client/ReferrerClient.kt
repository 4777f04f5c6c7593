// Stand-in for the Airbridge SDK (not served by any registry): only the members this project and its copied Airbridge internals call. Sends nothing.
package co.ab180.airbridge.internal.referrer.service.client

import java.io.Closeable

/** A connection to an install-referrer service. */
interface ReferrerClient<T> : Closeable {
    suspend fun fetch(): T?
}
