/*
 * Collects the user's deactivation choices and flattens them into the request body that both
 * deactivation endpoints send.
 */
package by.zalrezo.deactivation.data

class DeactivationForm(
    var adId: Long? = null,
    var reason: DeactivationReason? = null,
    var comment: String? = null
) {
    /**
     * This is true only when the direct parent of the reason is SOLD_ON_SITE, not for deeper
     * descendants.
     */
    fun getIsSoldOnSite(): Boolean = reason?.parent == DeactivationReason.SOLD_ON_SITE

    internal fun toMap(): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            // A missing id is sent as 0.
            put("ad_id", adId ?: 0L)
            put("duration", when (reason?.parent) {
                // For a reason whose parent is SOLD_ON_SITE, duration carries that reason's own
                // lowercased text, while reason carries its root's.
                DeactivationReason.SOLD_ON_SITE -> reason.toString().lowercase()
                else -> ""
            })
            put("reason", (reason?.let {
                var tmp = it
                // Walks up to the top-level reason, so only the root is ever sent.
                while (tmp.parent != null) {
                    tmp = tmp.parent as DeactivationReason
                }
                tmp.toString()
            } ?: "").lowercase())
            put("comment", comment ?: "")
        }
    }
}
