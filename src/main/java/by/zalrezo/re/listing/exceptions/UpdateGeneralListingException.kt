/*
 * Unchecked exception that carries a single query string as a public property.
 */
package by.zalrezo.re.listing.exceptions

class UpdateGeneralListingException(val query: String) : RuntimeException()
