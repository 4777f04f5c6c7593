/*
 * Holds the integer resource id of the advertStyle attribute as a constant.
 */
package by.zalrezo.mediator;

public final class R$attr {
  public static final int advertStyle = 0x7f040030;
}
