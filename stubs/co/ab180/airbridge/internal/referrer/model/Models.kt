// Stand-in for the Airbridge SDK (not served by any registry): only the members this project and its copied Airbridge internals call. Sends nothing.
package co.ab180.airbridge.internal.referrer.model

class GoogleReferrerDetails(val referrer: String, val clickTime: Long, val installBeginTime: Long)

class GalaxyStoreReferrerDetails(val referrer: String, val clickTime: Long, val installBeginTime: Long)

class HuaweiReferrerDetails(val referrer: String, val clickTime: Long, val installBeginTime: Long)

class MetaInstallReferrerResult(val referrer: String?, val timestamp: Long?, val error: String?)
