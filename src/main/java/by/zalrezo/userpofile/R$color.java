package by.zalrezo.userpofile;

/**
 * Machine generated file for resources defined in
 * this project or its dependencies.
 */
public final class R$color {
  /**
   * Generated color IDs for the start and end tints of the transparent shop toolbar icons.
   */
  public static final int up_shop_transparent_toolbar_icon_color_end = 2131100760;

  public static final int up_shop_transparent_toolbar_icon_color_start = 2131100761;
}
