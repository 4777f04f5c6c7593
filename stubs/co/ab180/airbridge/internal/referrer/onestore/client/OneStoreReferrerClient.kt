// Stand-in for the Airbridge SDK (not served by any registry): only the members this project and its copied Airbridge internals call. Sends nothing.
package co.ab180.airbridge.internal.referrer.onestore.client

import android.content.Context
import java.io.Closeable

class OneStoreReferrerDetails(
    val installReferrer: String?,
    val token: String?,
    val clickTimestamp: Long,
    val installBeginTimestamp: Long,
)

/** ONE store's referrer service is not reachable here: no details. */
class OneStoreReferrerClient(private val context: Context) : Closeable {
    suspend fun fetch(): OneStoreReferrerDetails? = null
    override fun close() = Unit
}
