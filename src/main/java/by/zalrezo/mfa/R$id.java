/*
 * Integer view ids for this package's screens, passed to view lookups and fragment container calls
 * in place of names.
 */
package by.zalrezo.mfa;

public final class R$id {
  public static final int acceptNumber = 2131361816;

  public static final int animator = 2131361947;

  public static final int body = 2131362104;

  public static final int changeNumber = 2131362184;

  public static final int close = 2131362212;

  public static final int data = 2131362276;

  public static final int header = 2131362501;

  public static final int help = 2131362505;

  public static final int howItWorks = 2131362525;

  public static final int image = 2131362599;

  public static final int mfa_description_screen_container = 2131363229;

  public static final int mfa_screen_container = 2131363230;

  public static final int notTurn = 2131363334;

  public static final int phone = 2131363403;

  public static final int problemsDescription = 2131363461;

  public static final int problemsTitle = 2131363462;

  /**
   * title holds the same value as title in the myads package, so a lookup by either constant finds
   * the same view id.
   */
  public static final int title = 2131363769;

  public static final int turn = 2131363808;
}
