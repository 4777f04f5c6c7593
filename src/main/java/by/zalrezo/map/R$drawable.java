/*
 * Compile-time integer identifiers for three map icons: filter search, marker and section pin.
 */
package by.zalrezo.map;

public final class R$drawable {

    public static final int map_ic_filter_search = 2131231613;

    public static final int map_ic_map_marker = 2131231614;

    public static final int map_ic_map_section_pin = 2131231615;
}
