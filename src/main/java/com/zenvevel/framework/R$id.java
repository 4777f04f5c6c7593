/*
 * Supplies int IDs for view and tag resources: accessibility custom action slots, notification
 * template views, and tag keys. Fields are sorted by name and their values rise in that same
 * order, so the ID sequence follows text order, not any number inside a name. Each ID is only a
 * key, and code finds the matching view or tag by comparing against these constants.
 */
package com.zenvevel.framework;

public final class R$id {
  public static final int accessibility_action_clickable_span = 0x7f0a0019;

  /**
   * The custom action IDs are not contiguous by action number, because names sort as text: _0 is
   * 0x7f0a001a, _1 is 0x7f0a001b, _10 is 0x7f0a001c and _2 is 0x7f0a0026, twelve above _0. An
   * action's ID therefore cannot be computed as _0 plus its number.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a001a;

  public static final int accessibility_custom_action_1 = 0x7f0a001b;

  public static final int accessibility_custom_action_10 = 0x7f0a001c;

  public static final int accessibility_custom_action_11 = 0x7f0a001d;

  public static final int accessibility_custom_action_12 = 0x7f0a001e;

  public static final int accessibility_custom_action_13 = 0x7f0a001f;

  public static final int accessibility_custom_action_14 = 0x7f0a0020;

  public static final int accessibility_custom_action_15 = 0x7f0a0021;

  public static final int accessibility_custom_action_16 = 0x7f0a0022;

  public static final int accessibility_custom_action_17 = 0x7f0a0023;

  public static final int accessibility_custom_action_18 = 0x7f0a0024;

  public static final int accessibility_custom_action_19 = 0x7f0a0025;

  /**
   * Text ordering puts _2 after _19, which is why its value is 0x7f0a0026 rather than 0x7f0a001c.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a0026;

  public static final int accessibility_custom_action_20 = 0x7f0a0027;

  public static final int accessibility_custom_action_21 = 0x7f0a0028;

  public static final int accessibility_custom_action_22 = 0x7f0a0029;

  public static final int accessibility_custom_action_23 = 0x7f0a002a;

  public static final int accessibility_custom_action_24 = 0x7f0a002b;

  public static final int accessibility_custom_action_25 = 0x7f0a002c;

  public static final int accessibility_custom_action_26 = 0x7f0a002d;

  public static final int accessibility_custom_action_27 = 0x7f0a002e;

  public static final int accessibility_custom_action_28 = 0x7f0a002f;

  public static final int accessibility_custom_action_29 = 0x7f0a0030;

  public static final int accessibility_custom_action_3 = 0x7f0a0031;

  public static final int accessibility_custom_action_30 = 0x7f0a0032;

  public static final int accessibility_custom_action_31 = 0x7f0a0033;

  public static final int accessibility_custom_action_4 = 0x7f0a0034;

  public static final int accessibility_custom_action_5 = 0x7f0a0035;

  public static final int accessibility_custom_action_6 = 0x7f0a0036;

  public static final int accessibility_custom_action_7 = 0x7f0a0037;

  public static final int accessibility_custom_action_8 = 0x7f0a0038;

  public static final int accessibility_custom_action_9 = 0x7f0a0039;

  public static final int action_container = 0x7f0a0049;

  public static final int action_divider = 0x7f0a004b;

  public static final int action_image = 0x7f0a004c;

  public static final int action_text = 0x7f0a0055;

  public static final int actions = 0x7f0a0056;

  public static final int async = 0x7f0a00c1;

  public static final int blocking = 0x7f0a0135;

  public static final int chronometer = 0x7f0a0194;

  public static final int dialog_button = 0x7f0a020d;

  public static final int forever = 0x7f0a02a9;

  public static final int icon = 0x7f0a0319;

  public static final int icon_group = 0x7f0a031d;

  public static final int info = 0x7f0a033d;

  public static final int italic = 0x7f0a0428;

  public static final int line1 = 0x7f0a0479;

  public static final int line3 = 0x7f0a047b;

  public static final int normal = 0x7f0a0604;

  public static final int notification_background = 0x7f0a0608;

  public static final int notification_main_column = 0x7f0a0609;

  public static final int notification_main_column_container = 0x7f0a060a;

  public static final int right_icon = 0x7f0a06c7;

  public static final int right_side = 0x7f0a06ca;

  /**
   * Being resource IDs, these tag_ values can key data stored with View.setTag(int, Object). Each
   * distinct ID gives its own slot, so tag_accessibility_actions and
   * tag_accessibility_clickable_spans do not overwrite each other.
   */
  public static final int tag_accessibility_actions = 0x7f0a0787;

  public static final int tag_accessibility_clickable_spans = 0x7f0a0788;

  public static final int tag_accessibility_heading = 0x7f0a0789;

  public static final int tag_accessibility_pane_title = 0x7f0a078a;

  public static final int tag_screen_reader_focusable = 0x7f0a078f;

  public static final int tag_transition_group = 0x7f0a0792;

  public static final int tag_unhandled_key_event_manager = 0x7f0a0793;

  public static final int tag_unhandled_key_listeners = 0x7f0a0794;

  public static final int text = 0x7f0a0798;

  public static final int text2 = 0x7f0a0799;

  public static final int time = 0x7f0a07b2;

  /**
   * This is the highest ID in the class, 0x7f0a07b9, because its name sorts last. A view found by
   * any of these IDs must still be cast to its real type by the caller.
   */
  public static final int title = 0x7f0a07b9;

}
