/*
 * Holds optional origin details and renders the page type, VAS page type and popup, source and
 * recommendation flag as parameters under the "origin" key.
 */
package rudder

import json.parameters

data class RudderOriginNew(
    val url: String? = null,
    val pageType: String? = null,
    val vasPageType: String? = null,
    val vasPagePopup: String? = null,
    val source: String? = null,
    val recommendation: Boolean? = null
) : ParametersSource {

    val key: String
        get() = "origin"

    override val parameters: Map<String, Any?>
        get() {
        return parameters {
            put("pageType", pageType)
            put("vasPageType", vasPageType)
            put("vasPagePopup", vasPagePopup)
            put("source", source)
            put("recommendation", recommendation)
        }
    }
}
