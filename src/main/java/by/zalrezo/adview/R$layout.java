/*
 * Holds int ids for layout resources, one static final field per layout, and every name begins
 * with adview_. The values run without a gap from 0x7f0d0053 to 0x7f0d007f, each one more than the
 * field before, so the 45 fields cover that range exactly. Code built against these constants
 * keeps copies of the values until it is rebuilt.
 */
package by.zalrezo.adview;

public final class R$layout {
  public static final int adview_3dphoto_button=0x7f0d0053;

  public static final int adview_action_layout=0x7f0d0054;

  /**
   * adview_activity_ad_view and adview_fragment_ad_view are separate layouts with separate ids,
   * 0x7f0d0055 and 0x7f0d0065.
   */
  public static final int adview_activity_ad_view=0x7f0d0055;

  public static final int adview_activity_zenvevel=0x7f0d0056;

  public static final int adview_advert_link_holder_item=0x7f0d0057;

  public static final int adview_body_holder_item=0x7f0d0058;

  /**
   * adview_bottomsheet_fragment_vin, adview_fragment_vin_payment and adview_fragment_vin_report
   * are three distinct layouts. Inflating one brings in nothing from the other two.
   */
  public static final int adview_bottomsheet_fragment_vin=0x7f0d0059;

  public static final int adview_buy_button_promo=0x7f0d005a;

  public static final int adview_call_and_chat_button=0x7f0d005b;

  public static final int adview_complain_item=0x7f0d005c;

  public static final int adview_credit_link_holder_item=0x7f0d005d;

  public static final int adview_date_id_holder_item=0x7f0d005e;

  public static final int adview_delivery_method_item=0x7f0d005f;

  public static final int adview_disclaimer_holder_item=0x7f0d0060;

  public static final int adview_ecom_price_view=0x7f0d0061;

  public static final int adview_edit_item_view=0x7f0d0062;

  public static final int adview_expand_params_button=0x7f0d0063;

  public static final int adview_footer=0x7f0d0064;

  public static final int adview_fragment_ad_view=0x7f0d0065;

  public static final int adview_fragment_vin_payment=0x7f0d0066;

  public static final int adview_fragment_vin_report=0x7f0d0067;

  public static final int adview_header_holder_item=0x7f0d0068;

  public static final int adview_installment_holder_item=0x7f0d0069;

  public static final int adview_leasing_item=0x7f0d006a;

  public static final int adview_map_holder_item=0x7f0d006b;

  public static final int adview_map_section_viewholder_item=0x7f0d006c;

  public static final int adview_multiregion_holder_item=0x7f0d006d;

  public static final int adview_other_adverts_view=0x7f0d006e;

  public static final int adview_payment_link_holder_item=0x7f0d006f;

  public static final int adview_payment_method_item=0x7f0d0070;

  public static final int adview_payments_and_delivery_item=0x7f0d0071;

  public static final int adview_photo_blur_holder_item=0x7f0d0072;

  public static final int adview_photo_holder_item=0x7f0d0073;

  public static final int adview_promo_item=0x7f0d0074;

  public static final int adview_rating_holder=0x7f0d0075;

  public static final int adview_seller_popup=0x7f0d0076;

  public static final int adview_separator_holder_item=0x7f0d0077;

  public static final int adview_successful_booking=0x7f0d0078;

  public static final int adview_title_item=0x7f0d0079;

  public static final int adview_url_view=0x7f0d007a;

  public static final int adview_video_placeholder=0x7f0d007b;

  public static final int adview_view_advert_view=0x7f0d007c;

  /**
   * adview_view_owner_phone and adview_view_owner_phones differ by one letter and hold adjacent
   * values. Choosing the wrong one still builds, because both fields exist, but it inflates the
   * other layout.
   */
  public static final int adview_view_owner_phone=0x7f0d007d;

  public static final int adview_view_owner_phones=0x7f0d007e;

  public static final int adview_view_placeholder=0x7f0d007f;
}
