/*
 * Int resource ids for the gray and white rounded rectangle backgrounds.
 */
package by.zalrezo.rateus;

public final class R$drawable {
  public static final int rateus_bg_gray_rectangle_rounded_max = 2131232031;

  public static final int rateus_bg_white_rectangle_rounded_max = 2131232032;
}
