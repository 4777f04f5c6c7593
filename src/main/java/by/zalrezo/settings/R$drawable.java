/*
 * Holds int handles for the drawables of the settings screens, so code names an image by constant.
 * Each value is a static final int set from a literal, which makes it a compile-time constant that
 * can serve as a switch case label.
 */
package by.zalrezo.settings;

public final class R$drawable {
  /**
   * The values run consecutively, one per entry, from the first constant to the last in
   * declaration order: seventeen constants in all.
   */
  public static final int settings_bg_avatar_action = 2131232057;

  public static final int settings_ic_app_settings = 2131232058;

  public static final int settings_ic_avatar_edit = 2131232059;

  public static final int settings_ic_contacts = 2131232060;

  public static final int settings_ic_delete = 2131232061;

  public static final int settings_ic_general_info = 2131232062;

  public static final int settings_ic_image = 2131232063;

  public static final int settings_ic_image_placeholder = 2131232064;

  public static final int settings_ic_image_placeholder_wrapped = 2131232065;

  public static final int settings_ic_zalrezo_payment = 2131232066;

  public static final int settings_ic_logout = 2131232067;

  public static final int settings_ic_notifications_settings = 2131232068;

  public static final int settings_ic_payment_cards = 2131232069;

  public static final int settings_ic_payment_shipping = 2131232070;

  public static final int settings_ic_personal_data = 2131232071;

  public static final int settings_ic_requisites = 2131232072;

  public static final int settings_ic_safety = 2131232073;
}
