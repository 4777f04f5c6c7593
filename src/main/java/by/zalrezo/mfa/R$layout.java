/*
 * Integer ids of four layouts, an activity and fragment pair for each of description and turn,
 * used when inflating them.
 */
package by.zalrezo.mfa;

public final class R$layout {
  public static final int mfa_description_activity = 2131559018;

  public static final int mfa_description_fragment = 2131559019;

  public static final int mfa_turn_activity = 2131559020;

  public static final int mfa_turn_fragment = 2131559021;
}
