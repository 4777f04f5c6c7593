// Stand-in for the Airbridge SDK (not served by any registry): only the members this project and its copied Airbridge internals call. Sends nothing.
package co.ab180.airbridge.internal.thirdparty.huawei.installreferrer

import android.content.Context
import co.ab180.airbridge.internal.referrer.service.client.ReferrerClient

class ReferrerDetails(
    val installReferrer: String?,
    val referrerClickTimestampMillis: Long?,
    val installBeginTimestampMillis: Long?,
)

/** Huawei AppGallery's referrer service is not reachable here: no details. */
class HuaweiInstallReferrerClient(private val context: Context) : ReferrerClient<ReferrerDetails> {
    override suspend fun fetch(): ReferrerDetails? = null
    override fun close() = Unit
}
