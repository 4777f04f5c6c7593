/*
 * Holds int ids for drawable resources, one static final constant per field, listed in ascending
 * value order.
 */
package by.zalrezo.adview;

public final class R$drawable {
  /**
   * The values skip some numbers between fields, so refer to each drawable by its field name and
   * never by adding an offset to a neighbour.
   */
  public static final int adview_bg_black_transparent=0x7f0800aa;

  public static final int adview_bg_gray_outline=0x7f0800ab;

  public static final int adview_bg_photo3d=0x7f0800ac;

  public static final int adview_bg_photo3d_normal=0x7f0800ad;

  public static final int adview_bg_rounded_rect_gray=0x7f0800ae;

  public static final int adview_happy=0x7f0800b0;

  public static final int adview_ic_3_d=0x7f0800b1;

  public static final int adview_ic_confirm_payment=0x7f0800b3;

  public static final int adview_ic_favorite=0x7f0800b4;

  public static final int adview_ic_favorite_border=0x7f0800b5;

  public static final int adview_ic_human=0x7f0800b6;

  public static final int adview_ic_parcel=0x7f0800b8;

  public static final int adview_ic_pickup_point=0x7f0800b9;

  public static final int adview_ic_stars=0x7f0800ba;

  public static final int adview_ic_success=0x7f0800bb;

  public static final int adview_promo_default_ic=0x7f0800bd;

  public static final int adview_time=0x7f0800be;
}
