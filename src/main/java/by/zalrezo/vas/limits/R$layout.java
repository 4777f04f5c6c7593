/*
 * Integer resource ids for the three layouts used by the limits screens.
 */
package by.zalrezo.vas.limits;

public final class R$layout {
  public static final int view_limit_package = 2131559215;

  public static final int view_limit_package_disclaimer = 2131559216;

  public static final int view_limits = 2131559217;
}
