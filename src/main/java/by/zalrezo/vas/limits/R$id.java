/*
 * Integer resource ids for the views used by the limits screens. Code refers to views by these
 * names, and each value must equal the id the resource table assigns to that name.
 */
package by.zalrezo.vas.limits;

public final class R$id {
  public static final int adverts_amount = 2131361922;

  public static final int container = 2131362240;

  public static final int discount = 2131362330;

  public static final int limit_package_duration = 2131362933;

  public static final int limits_disclaimer = 2131362935;

  public static final int more_limits_info = 2131363246;

  public static final int price = 2131363443;

  public static final int recycler = 2131363489;

  public static final int selector = 2131363601;

  public static final int separator = 2131363603;
}
