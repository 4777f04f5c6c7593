/*
 * Holds int handles for the layouts of the settings activities, fragments and views, so code picks
 * a layout by constant. Each is a static final int with a literal value, which makes it a
 * compile-time constant that can be used as a switch case label.
 */
package by.zalrezo.settings;

public final class R$layout {
  /**
   * The twenty-seven values here run consecutively in declaration order, rising by exactly one per
   * entry from the first constant to the last.
   */
  public static final int settings_activity_app_settings = 2131559142;

  public static final int settings_activity_settings = 2131559143;

  public static final int settings_activity_shop_address = 2131559144;

  public static final int settings_fragment_app_settings = 2131559145;

  public static final int settings_fragment_avatar_actions = 2131559146;

  public static final int settings_fragment_contact_settings = 2131559147;

  public static final int settings_fragment_general_info_settings = 2131559148;

  public static final int settings_fragment_payment_shipping = 2131559149;

  public static final int settings_fragment_personal_data_date_dialog = 2131559150;

  public static final int settings_fragment_requisites = 2131559151;

  public static final int settings_fragment_working_day = 2131559152;

  /**
   * This name does not fit the activity, fragment and view prefixes used by its neighbours, but
   * its value still follows on by one in sequence.
   */
  public static final int settings_update_app_reminder = 2131559153;

  public static final int settings_view_avatar = 2131559154;

  public static final int settings_view_contact_settings_add_phone = 2131559155;

  public static final int settings_view_contact_settings_location = 2131559156;

  public static final int settings_view_contact_settings_phone = 2131559157;

  public static final int settings_view_date = 2131559158;

  public static final int settings_view_general_info_add_address = 2131559159;

  public static final int settings_view_general_info_address = 2131559160;

  public static final int settings_view_general_info_working_day = 2131559161;

  public static final int settings_view_input = 2131559162;

  public static final int settings_view_language = 2131559163;

  public static final int settings_view_payment_shipping_bill = 2131559164;

  public static final int settings_view_payment_shipping_checkbox = 2131559165;

  public static final int settings_view_payment_shipping_select = 2131559166;

  public static final int settings_view_text = 2131559167;

  public static final int settings_view_title = 2131559168;
}
