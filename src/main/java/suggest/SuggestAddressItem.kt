package suggest

/**
 * One address the geocoder screen's search offers: the address text shown in the drop-down and
 * the geocoder's uri for it (null for an address the user typed), which resolves the place.
 */
data class SuggestAddressItem(
    val title: String,
    val subtitle: String?,
) {
    /** The drop-down's text view shows this. */
    override fun toString(): String = title
}
