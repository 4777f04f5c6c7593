/*
 * Holds one style identifier, 2132018225, as a static final constant.
 */
package by.zalrezo.messaging;

public final class R$style {
  public static final int Widget_Zalrezo_Button_Green_Outline_SystemMessage = 2132018225;
}
