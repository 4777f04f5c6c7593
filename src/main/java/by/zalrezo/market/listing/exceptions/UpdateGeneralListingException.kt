/*
 * Unchecked exception that carries a query string for whoever catches it.
 */
package by.zalrezo.market.listing.exceptions

class UpdateGeneralListingException(val query: String) : RuntimeException()
