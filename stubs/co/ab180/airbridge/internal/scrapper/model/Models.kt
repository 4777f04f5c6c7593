// Stand-in for the Airbridge SDK (not served by any registry): only the members this project and its copied Airbridge internals call. Sends nothing.
package co.ab180.airbridge.internal.scrapper.model

class HuaweiReferrerDetails(
    val installReferrer: String,
    val clickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
) {
    val referrer: String get() = installReferrer
    val clickTime: Long get() = clickTimestampSeconds
    val installBeginTime: Long get() = installBeginTimestampSeconds
}

class MetaInstallReferrerResult(
    val installReferrer: String? = null,
    val clickTimestamp: Long? = null,
    val installBeginTimestamp: Long? = null,
    val errorMessage: String? = null,
) {
    val referrer: String? get() = installReferrer
    val timestamp: Long? get() = clickTimestamp
    val error: String? get() = errorMessage
}

class OneStoreInstallReferrerResult(
    val installReferrer: String,
    val token: String,
    val clickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
)

class AdvertisingIdDetails(val id: String?, val limitAdTracking: Boolean)

class InstallReferrerDetails(val referrer: String, val clickTime: Long, val installBeginTime: Long)
