/*
 * AdvertWidget lists one attribute id, equal to R$attr.advertStyle, and AdvertWidget_advertStyle
 * is its index, 0.
 */
package by.zalrezo.mediator;

public final class R$styleable {
  public static final int[] AdvertWidget = { 0x7f040030 };
  public static final int AdvertWidget_advertStyle = 0;
}
