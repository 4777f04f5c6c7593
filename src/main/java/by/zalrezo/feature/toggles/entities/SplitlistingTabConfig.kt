/*
 * Holds whitelisted parent ids and blacklisted ids read from JSON.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SplitlistingTabConfig(
    @Json(name = "whitelist_parents")
    val whitelistParents: List<Long>,
    @Json(name = "blacklist")
    val blacklist: List<Long>,
) {

    /**
     * The whitelist is checked only when categoryId is null. With whitelist [5] and blacklist [7]:
     * parent 5 alone gives true, parent 7 with category 8 gives false, and category 8 alone gives
     * false.
     */
    fun isShowSplitlistingTab(parentId: Long?, categoryId: Long?): Boolean {
        if (categoryId == null && parentId == null) return true
        if (categoryId == null && whitelistParents.contains(parentId) && !blacklist.contains(parentId)) return true
        if (categoryId != null && parentId != null) {
            if (!blacklist.contains(categoryId) && !blacklist.contains(parentId)) return true
        }
        return false
    }
}
