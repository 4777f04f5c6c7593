/*
 * Holds the integer identifier of the single ml_listing menu resource.
 */
package by.zalrezo.market.listing;

public final class R$menu {

    public static final int ml_listing = 2131689480;
}
