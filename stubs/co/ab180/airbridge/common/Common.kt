// Stand-in for the Airbridge SDK (not served by any registry): only the members this project and its copied Airbridge internals call. Sends nothing.
package co.ab180.airbridge.common

class AdvertisingIdInfo(val id: String, val limitAdTracking: Boolean)

class ReferrerDetails(val referrer: String, val clickTime: Long, val installBeginTime: Long)
