/*
 * Sealed set of click events for the detail package; every variant except OnEcomTextClicked
 * carries the ContentItem or ListItem that was clicked, so a handler can act on that item.
 */
package app.detail

sealed class Action {
    class MapClicked(val item: ContentItem.Map) : Action()
    data object OnEcomTextClicked : Action()
    class PhoneClicked(val item: ContentItem.Phone) : Action()
    class WebLinkClicked(val item: ListItem.WebLink) : Action()
    class GeoAddressClicked(val item: ContentItem.GeoAddress) : Action()
    class ExpandableListClicked(val item: ListItem.ExpandableList) : Action()
    class ExpandableTextClicked(val item: ListItem.ExpandableText) : Action()
    /**
     * Also carries the parent list, because a ContentItem.ExpandableText has no id of its own to
     * find it by.
     */
    class ExpandableTextInListClicked(
        val list: ListItem.ExpandableList,
        val item: ContentItem.ExpandableText,
    ) : Action()
}
