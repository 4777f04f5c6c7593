/*
 * Compile-time integer identifier of the single map menu resource.
 */
package by.zalrezo.map;

public final class R$menu {

    public static final int map_menu = 2131689478;
}
