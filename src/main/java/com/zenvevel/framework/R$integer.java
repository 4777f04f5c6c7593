package com.zenvevel.framework;

/**
 * Holds one int ID for an integer resource read at run time.
 */
public final class R$integer {
  public static final int status_bar_notification_info_maxnum = 0x7f0b0063;

}
