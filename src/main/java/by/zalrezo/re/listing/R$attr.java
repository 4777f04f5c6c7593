/*
 * Holds integer attribute identifiers for filter chip styling and showCloseIcon;
 * R$styleable.FilterChip lists these same values among its nine entries.
 */
package by.zalrezo.re.listing;

public final class R$attr {
  public static final int filterChipBackgroundColor = 2130969221;

  public static final int filterChipStrokeColor = 2130969223;

  public static final int filterChipStrokeWidth = 2130969224;

  public static final int filterChipTextAppearance = 2130969225;

  public static final int filterChipTextColor = 2130969226;

  public static final int showCloseIcon = 2130969916;
}
