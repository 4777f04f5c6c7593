/*
 * Int ids of the rateus dialog layout and the slider view layout.
 */
package by.zalrezo.rateus;

public final class R$layout {
  public static final int rateus_dialog_rateus = 2131559132;

  public static final int rateus_view_slider = 2131559133;
}
