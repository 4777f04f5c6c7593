/*
 * For the link_vacancy id, applies two substring replacements to the URL; other ids and null URLs
 * pass through unchanged.
 */
package app.format

object LinkCleaner {

    fun cleanLink(paramId: String, url: String?): String? {
        return when (paramId) {
            "link_vacancy" -> {
                url
                    ?.replace("registration/employer/vacancy", "...")
                    ?.replace("detail-public/", "detail-public")
            }
            else -> url
        }
    }
}
