/*
 * Holds int ids for three style resources as static final constants.
 */
package by.zalrezo.adview;

public final class R$style {
  public static final int AdviewBaseTheme=0x7f140001;

  public static final int AdviewTheme=0x7f140002;

  public static final int TextAppearance_Zalrezo_AVPrice=0x7f14024d;
}
