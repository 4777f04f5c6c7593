/*
 * Color resource ids for the six ribbon kinds. They are assigned in the static block rather than
 * inline, so they are not compile-time constants and are read from this class at runtime.
 */
package by.zalrezo.ribbons;

public final class R$color {
    public static final int ribbon_bestseller;
    public static final int ribbon_bomb;
    public static final int ribbon_discount;
    public static final int ribbon_gift;
    public static final int ribbon_promo;
    public static final int ribbon_urgent;

    static {
        // The six values are consecutive, 2131100711 through 2131100716.
        ribbon_bestseller = 2131100711;
        ribbon_bomb = 2131100712;
        ribbon_discount = 2131100713;
        ribbon_gift = 2131100714;
        ribbon_promo = 2131100715;
        ribbon_urgent = 2131100716;
    }
}
