/*
 * Sealed set of top-level entries, each carrying an id; ExpandableList groups ContentItem values
 * under a string-resource title.
 */
package app.detail

import androidx.annotation.StringRes

sealed class ListItem {

    data class WebLink(
        val id: String,
        val link: String
    ) : ListItem()

    /**
     * A new list starts collapsed by default; its id is an Int, unlike the String ids of the other
     * variants.
     */
    data class ExpandableList(
        val id: Int,
        @StringRes val title: Int,
        val items: List<ContentItem>,
        val isExpanded: Boolean = false
    ) : ListItem()

    data class Divider(
        val id: String
    ) : ListItem()

    data class ExpandableText(
        val id: String,
        val text: String,
        val isExpanded: Boolean = false
    ) : ListItem()

}
