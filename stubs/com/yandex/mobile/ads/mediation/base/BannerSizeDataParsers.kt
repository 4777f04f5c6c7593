// Stand-in for the Yandex Mobile Ads mediation adapters (not served by any registry): the data parsers and size provider the project's copied adapter files call.
package com.yandex.mobile.ads.mediation.base

/**
 * Reads the banner size a mediation request carries: "width" and "height" from the server
 * extras (text) and from the local extras (numbers). Missing or unreadable values are null.
 */
open class BannerSizeDataParser(
    private val localExtras: Map<String, Any?>,
    private val serverExtras: Map<String, String?>,
) {
    fun parseServerAdWidth(): Int? = serverExtras[WIDTH]?.toIntOrNull()
    fun parseServerAdHeight(): Int? = serverExtras[HEIGHT]?.toIntOrNull()
    fun parseLocalAdWidth(): Int? = (localExtras[WIDTH] as? Number)?.toInt()
    fun parseLocalAdHeight(): Int? = (localExtras[HEIGHT] as? Number)?.toInt()

    private companion object {
        const val WIDTH = "width"
        const val HEIGHT = "height"
    }
}

class AdColonyMediationDataParser(localExtras: Map<String, Any?>, serverExtras: Map<String, String?>) : BannerSizeDataParser(localExtras, serverExtras)
class MintegralMediationDataParser(localExtras: Map<String, Any?>, serverExtras: Map<String, String?>) : BannerSizeDataParser(localExtras, serverExtras)
class MyTargetMediationDataParser(localExtras: Map<String, Any?>, serverExtras: Map<String, String?>) : BannerSizeDataParser(localExtras, serverExtras)
class StartAppMediationDataParser(localExtras: Map<String, Any?>, serverExtras: Map<String, String?>) : BannerSizeDataParser(localExtras, serverExtras)
class UnityAdsMediationDataParser(localExtras: Map<String, Any?>, serverExtras: Map<String, String?>) : BannerSizeDataParser(localExtras, serverExtras)
class VungleMediationDataParser(localExtras: Map<String, Any?>, serverExtras: Map<String, String?>) : BannerSizeDataParser(localExtras, serverExtras)
