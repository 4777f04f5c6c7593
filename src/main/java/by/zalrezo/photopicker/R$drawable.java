/*
 * Integer ID of the white rectangle drawable with rounded top corners.
 */
package by.zalrezo.photopicker;

public final class R$drawable {
  public static final int pp_bg_rectangle_white_rounded_top = 2131232029;
}
