/*
 * Integer ids through which code refers to the two drawables of this package.
 */
package by.zalrezo.mfa;

public final class R$drawable {
  public static final int mfa_ic_check_circle = 2131231844;

  public static final int mfa_ic_description = 2131231845;
}
