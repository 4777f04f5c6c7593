/*
 * Maps style resource names for notification text appearances and action widgets to int IDs.
 * Applying one sets several view attributes at once, and the values must agree with the compiled
 * resource table.
 */
package com.zenvevel.framework;

public final class R$style {
  public static final int TextAppearance_Compat_Notification = 0x7f140237;

  public static final int TextAppearance_Compat_Notification_Info = 0x7f140238;

  public static final int TextAppearance_Compat_Notification_Line2 = 0x7f14023a;

  public static final int TextAppearance_Compat_Notification_Time = 0x7f14023d;

  public static final int TextAppearance_Compat_Notification_Title = 0x7f14023f;

  public static final int Widget_Compat_NotificationActionContainer = 0x7f140416;

  public static final int Widget_Compat_NotificationActionText = 0x7f140417;

}
