/*
 * Holds the identifiers of 52 drawable resources as static final constants, in one unbroken run
 * from 2131231783 to 2131231834 in the order listed. Each is a compile-time constant, so code that
 * reads one gets the number copied in when it is compiled, and a changed value only reaches
 * callers rebuilt against it. No two fields share a value, so each name selects exactly one
 * drawable.
 */
package by.zalrezo.messaging;

public final class R$drawable {
  /**
   * The fourteen mes_bg_ entries come first, from 2131231783 to 2131231796, and the
   * system_message_button name appears as a base id plus separate _disabled and _normal ids.
   */
  public static final int mes_bg_attachment_date_status = 2131231783;

  public static final int mes_bg_attachment_document = 2131231784;

  public static final int mes_bg_attachment_document_errored = 2131231785;

  public static final int mes_bg_attachment_status_document = 2131231786;

  public static final int mes_bg_attachment_status_image = 2131231787;

  public static final int mes_bg_bubble = 2131231788;

  public static final int mes_bg_new_messages = 2131231789;

  public static final int mes_bg_placeholder = 2131231790;

  public static final int mes_bg_placeholder_first_message = 2131231791;

  public static final int mes_bg_placeholder_message = 2131231792;

  public static final int mes_bg_scroll = 2131231793;

  public static final int mes_bg_system_message_button = 2131231794;

  public static final int mes_bg_system_message_button_disabled = 2131231795;

  public static final int mes_bg_system_message_button_normal = 2131231796;

  /**
   * From here on every entry uses the mes_ic_ prefix, and the values run up to the last one,
   * 2131231834.
   */
  public static final int mes_ic_ad_placeholder = 2131231797;

  public static final int mes_ic_attach = 2131231798;

  public static final int mes_ic_attachment_document = 2131231799;

  public static final int mes_ic_attachment_document_errored = 2131231800;

  public static final int mes_ic_attachment_remove = 2131231801;

  public static final int mes_ic_attachment_status_download = 2131231802;

  public static final int mes_ic_attachment_status_downloaded = 2131231803;

  public static final int mes_ic_attachment_status_error = 2131231804;

  public static final int mes_ic_attachment_status_remove = 2131231805;

  public static final int mes_ic_avatar_placeholder = 2131231806;

  public static final int mes_ic_bin_outline = 2131231807;

  public static final int mes_ic_block_new = 2131231808;

  public static final int mes_ic_close = 2131231809;

  public static final int mes_ic_conversation_copy = 2131231810;

  public static final int mes_ic_conversation_custom_templates_outline = 2131231811;

  public static final int mes_ic_custom_templates = 2131231812;

  public static final int mes_ic_document = 2131231813;

  public static final int mes_ic_error = 2131231814;

  public static final int mes_ic_image_placeholder = 2131231815;

  public static final int mes_ic_zalrezo_conversation = 2131231816;

  public static final int mes_ic_mark_as_unread = 2131231817;

  public static final int mes_ic_no_messages = 2131231818;

  public static final int mes_ic_photo = 2131231819;

  /**
   * The four send icons sit in a row: the base mes_ic_send plus _active, _disabled and _pressed.
   * Each has its own id, so showing a different state means choosing a different constant.
   */
  public static final int mes_ic_send = 2131231820;

  public static final int mes_ic_send_active = 2131231821;

  public static final int mes_ic_send_disabled = 2131231822;

  public static final int mes_ic_send_pressed = 2131231823;

  public static final int mes_ic_something_went_wrong = 2131231824;

  /**
   * The mes_ic_status_ names mix single states with combined ones such as delivered_to_read and
   * sending_to_delivered, and sending_to_delivered also has a separate _raw id at 2131231831.
   */
  public static final int mes_ic_status_delivered = 2131231825;

  public static final int mes_ic_status_delivered_to_read = 2131231826;

  public static final int mes_ic_status_error = 2131231827;

  public static final int mes_ic_status_read = 2131231828;

  public static final int mes_ic_status_sending = 2131231829;

  public static final int mes_ic_status_sending_to_delivered = 2131231830;

  public static final int mes_ic_status_sending_to_delivered_raw = 2131231831;

  public static final int mes_ic_system_user = 2131231832;

  public static final int mes_ic_timer = 2131231833;

  public static final int mes_ic_update = 2131231834;
}
