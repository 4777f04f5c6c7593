/*
 * Integer ids of three styles, referred to wherever these styles are applied.
 */
package by.zalrezo.myads;

public final class R$style {
  public static final int myads_bottom_dialog = 2132018629;

  public static final int myads_bottom_sheet = 2132018630;

  public static final int myads_shape_appearance = 2132018631;
}
