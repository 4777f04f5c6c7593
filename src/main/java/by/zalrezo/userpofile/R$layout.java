package by.zalrezo.userpofile;

/**
 * Machine generated file for resources defined in
 * this project or its dependencies.
 */
public final class R$layout {
  /**
   * Generated layout IDs for the shop activity, its fragments and the placeholders.
   */
  public static final int up_activity_shop = 2131559179;

  public static final int up_fragment_about_shop = 2131559180;

  public static final int up_fragment_shop = 2131559181;

  public static final int up_fragment_shop_listing = 2131559182;

  public static final int up_profile_placeholder = 2131559183;

  public static final int up_shop_listing_placeholder = 2131559184;
}
