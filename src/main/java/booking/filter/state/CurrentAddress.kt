/*
 * Pairs an address's display name with its gtsu value.
 */
package booking.filter.state

internal data class CurrentAddress(val name: String, val gtsu: String)
