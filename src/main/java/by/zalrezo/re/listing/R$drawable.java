/*
 * Holds integer drawable resource identifiers for the listing screens: four rounded placeholder
 * backgrounds suffixed 4, 8, 16 and 50, green and purple split-tab drawables, and a green add
 * icon.
 */
package by.zalrezo.re.listing;

public final class R$drawable {
  public static final int bg_placeholder_rounded_16 = 2131231134;

  public static final int bg_placeholder_rounded_4 = 2131231135;

  public static final int bg_placeholder_rounded_50 = 2131231136;

  public static final int bg_placeholder_rounded_8 = 2131231137;

  public static final int bg_split_tab_background_green = 2131231142;

  public static final int bg_split_tab_background_purple = 2131231143;

  public static final int bg_split_tabs_green = 2131231144;

  public static final int bg_split_tabs_purple = 2131231145;

  public static final int ic_add_green = 2131231446;
}
