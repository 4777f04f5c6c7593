/*
 * Holds the int id of the filter package's only menu resource.
 */
package by.zalrezo.filter;

public final class R$menu {
    public static final int filter_location_menu = 2131689475;
}
