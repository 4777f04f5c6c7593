/*
 * Holds 38 layout resource identifiers as static final constants, numbered in one consecutive run
 * from 2131558974 to 2131559011 in list order. Every value is distinct, so each constant selects
 * exactly one layout. Because the values are compile-time constants, callers keep the number they
 * were compiled with.
 */
package by.zalrezo.messaging;

public final class R$layout {
  public static final int mes_conversation_activity = 2131558974;

  public static final int mes_conversation_blocked = 2131558975;

  public static final int mes_conversation_custom_templates_balloon = 2131558976;

  public static final int mes_conversation_fragment = 2131558977;

  public static final int mes_conversation_fragment_content = 2131558978;

  public static final int mes_conversation_fragment_placeholder = 2131558979;

  public static final int mes_conversation_fragment_placeholder_error = 2131558980;

  /**
   * The two attachment_preview layouts, document and image, are separate ids one apart: 2131558981
   * and 2131558982.
   */
  public static final int mes_conversation_item_attachment_preview_document = 2131558981;

  public static final int mes_conversation_item_attachment_preview_image = 2131558982;

  public static final int mes_conversation_item_date = 2131558983;

  /**
   * Incoming and own items use separate constants: incoming_document pairs with my_document and
   * incoming_images with my_images, while incoming_message sits opposite my_text. Code that picks
   * a layout by message side therefore chooses between these ids.
   */
  public static final int mes_conversation_item_incoming_document = 2131558984;

  public static final int mes_conversation_item_incoming_images = 2131558985;

  public static final int mes_conversation_item_incoming_message = 2131558986;

  public static final int mes_conversation_item_info_area = 2131558987;

  public static final int mes_conversation_item_my_document = 2131558988;

  public static final int mes_conversation_item_my_images = 2131558989;

  public static final int mes_conversation_item_my_text = 2131558990;

  public static final int mes_conversation_item_new_message_divider = 2131558991;

  /**
   * send_message_error and send_message_rejected_error are distinct ids, 2131558992 and
   * 2131558993.
   */
  public static final int mes_conversation_item_send_message_error = 2131558992;

  public static final int mes_conversation_item_send_message_rejected_error = 2131558993;

  public static final int mes_conversation_item_system_message = 2131558994;

  public static final int mes_conversation_layout_attachment_actions = 2131558995;

  public static final int mes_conversation_layout_message_actions = 2131558996;

  /**
   * The four mes_conversation_placeholder_ layouts run from 2131558997 to 2131559000, and they are
   * separate from mes_conversation_fragment_placeholder and its _error variant earlier in the
   * list.
   */
  public static final int mes_conversation_placeholder_advert = 2131558997;

  public static final int mes_conversation_placeholder_content = 2131558998;

  public static final int mes_conversation_placeholder_user = 2131558999;

  public static final int mes_conversation_placeholder_user_input = 2131559000;

  public static final int mes_conversation_view_attachment_date_and_status = 2131559001;

  public static final int mes_conversation_view_attachment_document = 2131559002;

  public static final int mes_conversation_view_attachment_status = 2131559003;

  /**
   * view_blocked and view_me_blocked are separate ids, 2131559004 and 2131559006, with view_bubble
   * between them.
   */
  public static final int mes_conversation_view_blocked = 2131559004;

  public static final int mes_conversation_view_bubble = 2131559005;

  public static final int mes_conversation_view_me_blocked = 2131559006;

  public static final int mes_conversation_view_message_bubble = 2131559007;

  public static final int mes_conversation_view_message_content = 2131559008;

  public static final int mes_conversation_view_message_input = 2131559009;

  public static final int mes_conversation_view_partner_avatar = 2131559010;

  public static final int mes_conversation_view_scroll_down = 2131559011;
}
