/*
 * Integer view IDs for the phone verification screens, one constant per named view, such as the
 * phone input, proceed, skip, close and help center controls; code refers to them by name.
 */
package by.zalrezo.phoneverification;

public final class R$id {
  public static final int body = 2131362104;

  public static final int close = 2131362212;

  public static final int disclaimer = 2131362325;

  public static final int fragment_container = 2131362474;

  public static final int header = 2131362501;

  public static final int helpCenterInfo1 = 2131362506;

  public static final int helpCenterInfo2 = 2131362507;

  public static final int icon_main = 2131362592;

  public static final int openHelpCenter = 2131363351;

  public static final int phoneInput = 2131363405;

  public static final int proceed = 2131363463;

  public static final int skip = 2131363626;

  public static final int validatePhone = 2131363884;
}
