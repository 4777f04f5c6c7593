package by.zalrezo.userpofile;

/**
 * Machine generated file for resources defined in
 * this project or its dependencies.
 */
public final class R$drawable {
  /**
   * Generated drawable IDs for the shop toolbar background and the empty-products placeholder.
   */
  public static final int up_bg_transparent_toolbar = 2131232193;

  public static final int up_shop_no_products_placeholder = 2131232194;
}
