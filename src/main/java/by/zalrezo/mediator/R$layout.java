/*
 * Holds the integer resource id constant of the view_advert_widget layout.
 */
package by.zalrezo.mediator;

public final class R$layout {
  public static final int view_advert_widget = 0x7f0d031b;
}
