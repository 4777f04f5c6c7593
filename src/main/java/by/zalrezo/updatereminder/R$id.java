/*
 * View ids for the update reminder screens. Each is a static final int set from a literal, so it
 * is a compile-time constant and is inlined into any code that reads it.
 */
package by.zalrezo.updatereminder;

/**
 * Machine generated file for resources defined in
 * this project or its dependencies.
 */
public final class R$id {
  public static final int close = 2131362212;

  public static final int description = 2131362304;

  public static final int dialogContainer = 2131362315;

  public static final int dialogHeader = 2131362316;

  /**
   * text and title carry the same values as the ids of the same names in
   * by.zalrezo.userpofile.R$id.
   */
  public static final int text = 2131363736;

  public static final int title = 2131363769;

  public static final int update = 2131363873;

  public static final int updateButton = 2131363874;

  public static final int updateButtonOrange = 2131363875;

  public static final int updateButtonRed = 2131363876;

  public static final int update_reminder_screen_content = 2131363877;
}
