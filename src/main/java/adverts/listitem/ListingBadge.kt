/*
 * Lists the badges a listing can carry. The eight badges without data are data objects: each has
 * one shared instance, and its toString is the badge name. The three that need a value are data
 * classes, compared by that value.
 */
package adverts.listitem

sealed class ListingBadge {
    data object GuaranteeBadge : ListingBadge()
    data object FreeCancellationBadge : ListingBadge()
    data object BookingPrepaymentBadge : ListingBadge()
    data object CheckoutStatusBadge : ListingBadge()
    data object ReInstantApprovalBadge : ListingBadge()
    data object RealPriceBadge : ListingBadge()
    data object VinBadge : ListingBadge()
    data object SuperHostBadge : ListingBadge()
    data class BookingBallBackBadge(val bookingBallBack: String): ListingBadge()
    /**
     * The year is a raw Int, and no range is checked here.
     */
    data class BookingGuestChoice(val year: Int): ListingBadge()
    data class MultiregionBadge(val multiRegionText: String) : ListingBadge()
}
