/*
 * Maps four color resource names to int IDs for lookups through the platform's resource APIs.
 */
package com.zenvevel.framework;

public final class R$color {
  public static final int notification_action_color_filter = 0x7f060408;

  public static final int notification_icon_bg_color = 0x7f060409;

  public static final int ripple_material_light = 0x7f06042e;

  public static final int secondary_text_default_material_light = 0x7f060435;

}
