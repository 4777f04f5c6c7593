/*
 * Gives int IDs for layout resources, a custom dialog and several notification templates.
 * Inflating one through the platform's layout inflater builds a new view tree on each call.
 */
package com.zenvevel.framework;

public final class R$layout {
  public static final int custom_dialog = 0x7f0d0161;

  public static final int notification_action = 0x7f0d02b1;

  public static final int notification_action_tombstone = 0x7f0d02b2;

  public static final int notification_template_custom_big = 0x7f0d02b9;

  public static final int notification_template_icon_group = 0x7f0d02ba;

  public static final int notification_template_part_chronometer = 0x7f0d02be;

  public static final int notification_template_part_time = 0x7f0d02bf;

}
