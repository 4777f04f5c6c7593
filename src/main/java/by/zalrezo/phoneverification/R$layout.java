/*
 * Integer IDs of the phone verification layouts: the activity, the phone validation fragment and
 * the completion fragment.
 */
package by.zalrezo.phoneverification;

public final class R$layout {
  public static final int phver_activity = 2131559106;

  public static final int phver_phone_validation_fragment = 2131559107;

  /**
   * Fragment for Phone Verification Complete State
   */
  public static final int phver_verification_complete_fragment = 2131559108;
}
