/*
 * Gives int IDs for dimension resources: compat button insets and padding, and notification layout
 * sizes. An ID is not a size. Reading one through the resource APIs yields the value for the
 * current display, so these constants must never be used as measurements themselves.
 */
package com.zenvevel.framework;

public final class R$dimen {
  public static final int compat_button_inset_horizontal_material = 0x7f070090;

  public static final int compat_button_inset_vertical_material = 0x7f070091;

  public static final int compat_button_padding_horizontal_material = 0x7f070092;

  public static final int compat_button_padding_vertical_material = 0x7f070093;

  public static final int compat_control_corner_material = 0x7f070094;

  /**
   * The height and width limits are separate resources, 0x7f070095 and 0x7f070096, so bounding
   * both axes takes two lookups.
   */
  public static final int compat_notification_large_icon_max_height = 0x7f070095;

  public static final int compat_notification_large_icon_max_width = 0x7f070096;

  public static final int notification_action_icon_size = 0x7f070452;

  public static final int notification_action_text_size = 0x7f070453;

  public static final int notification_big_circle_margin = 0x7f070454;

  public static final int notification_content_margin_start = 0x7f070455;

  public static final int notification_large_icon_height = 0x7f070456;

  public static final int notification_large_icon_width = 0x7f070457;

  public static final int notification_main_column_padding_top = 0x7f070458;

  public static final int notification_media_narrow_margin = 0x7f070459;

  public static final int notification_right_icon_size = 0x7f07045a;

  public static final int notification_right_side_padding_top = 0x7f07045b;

  public static final int notification_small_icon_background_padding = 0x7f07045c;

  public static final int notification_small_icon_size_as_large = 0x7f07045d;

  public static final int notification_subtext_size = 0x7f07045e;

  public static final int notification_top_pad = 0x7f07045f;

  public static final int notification_top_pad_large_text = 0x7f070460;

}
