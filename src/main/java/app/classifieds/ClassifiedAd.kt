/*
 * Describes a classified ad as a typed model. Its parameters map holds the id both as an "@id"
 * string and as a raw Long, along with the type name.
 */
package app.classifieds

import json.buildMap

data class ClassifiedAd(
    val adId: Long,
    val adType: String,
    val category: String
) : TypedModel("ClassifiedAd") {

    /**
     * A getter, so a new map is built on every read.
     */
    override val parameters: Map<String, Any>
        get() = buildMap {
            put("@id", adId.toString())
            put("@type", type)
            put("adId", adId)
            put("adType", adType)
            put("adCategory", category)
        }
}
