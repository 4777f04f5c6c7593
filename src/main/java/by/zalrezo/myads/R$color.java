/*
 * Integer ids for the four colours of this package, used to look the colour values up at runtime.
 */
package by.zalrezo.myads;

public final class R$color {
  public static final int myads_tab_text_color = 2131100676;

  public static final int myads_vip = 2131100677;

  public static final int myads_vip_badge_color = 2131100678;

  public static final int myads_white = 2131100679;
}
