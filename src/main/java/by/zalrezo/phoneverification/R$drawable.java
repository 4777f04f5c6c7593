/*
 * Holds the integer ID of the phone verification success icon drawable.
 */
package by.zalrezo.phoneverification;

public final class R$drawable {
  public static final int phver_ic_verification_success = 2131232028;
}
