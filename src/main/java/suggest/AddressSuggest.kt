package suggest

/**
 * One address suggestion of the booking filter: the geocoder's tag for the place (its uri, used to
 * look the place up for the search) and the address text shown to the user.
 */
data class AddressSuggest(
    val addressTag: String,
    val address: String,
)
