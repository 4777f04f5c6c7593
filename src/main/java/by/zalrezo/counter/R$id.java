/*
 * Fixed integer ids for two views, assigned once when the class loads.
 */
package by.zalrezo.counter;

/** Application-specific resources. */
public final class R$id {
  public static final int badge;

  public static final int iv_basket_icon;

  static {
    badge = 2131362013;
    iv_basket_icon = 2131362892;
  }
}
