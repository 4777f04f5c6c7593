package by.zalrezo.updatereminder;

/**
 * Machine generated file for resources defined in
 * this project or its dependencies.
 */
public final class R$drawable {
  /**
   * Generated resource IDs for the update reminder drawables; values are assigned by the build and
   * must not be edited by hand.
   */
  public static final int update_reminder_bg_dialog = 2131232195;

  public static final int update_reminder_bg_plate_red = 2131232196;

  public static final int update_reminder_bg_plate_yellow = 2131232197;

  public static final int update_reminder_ic_dialog_close = 2131232198;

  public static final int update_reminder_logo = 2131232199;

  public static final int update_reminder_phone_dialog = 2131232200;
}
