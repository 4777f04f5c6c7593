/*
 * Holds two drawable resource ids as constants, assigned once when the class loads.
 */
package by.zalrezo.card;

public final class R$drawable {
  public static final int kufcard_pasport;

  public static final int kufcard_tech;

  static {
    kufcard_pasport = 2131231579;
    kufcard_tech = 2131231580;
  }
}
