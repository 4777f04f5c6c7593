/*
 * Int resource ids for the two rateus background colors, empty and full.
 */
package by.zalrezo.rateus;

public final class R$color {
  public static final int rateus_bg_empty = 2131100706;

  public static final int rateus_bg_full = 2131100707;
}
