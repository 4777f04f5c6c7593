/*
 * Integer IDs of the two photo picker theme styles.
 */
package by.zalrezo.photopicker;

public final class R$style {
  public static final int Theme_Zalrezo_Base_PhotoPicker = 2132017911;

  public static final int Theme_Zalrezo_PhotoPicker = 2132017918;
}
