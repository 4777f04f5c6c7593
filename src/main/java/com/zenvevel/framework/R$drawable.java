/*
 * Lists int IDs for drawable resources behind notification backgrounds, their normal and pressed
 * states, and icon backgrounds. Each ID is turned into a drawable through the resource APIs when
 * used, so the values must stay in step with the compiled resource table.
 */
package com.zenvevel.framework;

public final class R$drawable {
  public static final int notification_action_background = 0x7f0804f6;

  public static final int notification_bg = 0x7f0804f7;

  public static final int notification_bg_low = 0x7f0804f8;

  public static final int notification_bg_low_normal = 0x7f0804f9;

  public static final int notification_bg_low_pressed = 0x7f0804fa;

  public static final int notification_bg_normal = 0x7f0804fb;

  public static final int notification_bg_normal_pressed = 0x7f0804fc;

  public static final int notification_icon_background = 0x7f0804fd;

  public static final int notification_template_icon_bg = 0x7f080500;

  public static final int notification_template_icon_low_bg = 0x7f080501;

  public static final int notification_tile_bg = 0x7f080502;

  public static final int notify_panel_notification_icon_bg = 0x7f080503;

}
