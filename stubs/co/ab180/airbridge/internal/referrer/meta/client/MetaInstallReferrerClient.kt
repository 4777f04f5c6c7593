// Stand-in for the Airbridge SDK (not served by any registry): only the members this project and its copied Airbridge internals call. Sends nothing.
package co.ab180.airbridge.internal.referrer.meta.client

import android.content.Context

class MetaInstallReferrerDetails(
    val installReferrer: String?,
    val referrerClickTimestamp: Long?,
    val installBeginTimestamp: Long?,
)

/** Meta's referrer provider is not reachable here: fetch always throws. */
class MetaInstallReferrerClient(private val context: Context, private val facebookAppId: String) {
    fun fetch(): MetaInstallReferrerDetails = throw IllegalStateException("Meta install referrer is not available")
}
