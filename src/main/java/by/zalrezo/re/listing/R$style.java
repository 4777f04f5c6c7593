/*
 * Holds integer identifiers for one story text appearance and two filter chip styles.
 */
package by.zalrezo.re.listing;

public final class R$style {
  public static final int TextAppearance_Zalrezo_Story_Title = 2132017821;

  public static final int Widget_Zalrezo_FilterChipStyle = 2132018243;

  public static final int Widget_Zalrezo_FilterChipStyle_Selected = 2132018244;
}
