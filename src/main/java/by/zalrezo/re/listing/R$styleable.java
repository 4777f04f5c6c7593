/*
 * Describes the FilterChip attribute set as an array of attribute identifiers plus index constants
 * into that array.
 */
package by.zalrezo.re.listing;

public final class R$styleable {
  /**
   * Array order is fixed, and each FilterChip_ constant is a position in it. For example,
   * FilterChip_filterChipStrokeColor = 2 picks 2130969223, which is the same value as
   * R$attr.filterChipStrokeColor.
   */
  public static final int[] FilterChip = {
      2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969916
  };

  public static final int FilterChip_filterChipBackgroundColor = 0;

  public static final int FilterChip_filterChipIconColor = 1;

  public static final int FilterChip_filterChipStrokeColor = 2;

  public static final int FilterChip_filterChipStrokeWidth = 3;

  public static final int FilterChip_filterChipTextAppearance = 4;

  public static final int FilterChip_filterChipTextColor = 5;

  public static final int FilterChip_filterCloseIconTint = 6;

  public static final int FilterChip_filterShowCloseIcon = 7;

  public static final int FilterChip_showCloseIcon = 8;
}
