/*
 * Integer view ids used by this package's screens to find views and to name fragment containers.
 */
package by.zalrezo.myads;

public final class R$id {
  public static final int ad_insertion_fab = 2131361887;

  public static final int container = 2131362240;

  public static final int content = 2131362243;

  public static final int counter = 2131362258;

  public static final int iv_back = 2131362882;

  public static final int limitsInfoText = 2131362934;

  public static final int my_ads_screen_container = 2131363285;

  public static final int pager = 2131363380;

  public static final int salesCounter = 2131363549;

  public static final int tabs = 2131363716;

  /**
   * Same value as title in the mfa package, so both constants refer to one id.
   */
  public static final int title = 2131363769;

  public static final int welcome_screen_container = 2131363915;
}
