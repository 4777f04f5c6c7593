package by.zalrezo.updatereminder;

/**
 * Machine generated file for resources defined in
 * this project or its dependencies.
 */
public final class R$layout {
  /**
   * Generated layout IDs for the update reminder screens.
   */
  public static final int update_reminder_activity_update_reminder = 2131559185;

  public static final int update_reminder_dialog = 2131559186;

  public static final int update_reminder_plate_view = 2131559187;
}
