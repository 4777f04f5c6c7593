/*
 * Holds the id of the deactivation theme as a compile-time constant.
 */
package by.zalrezo.deactivation;

/** Application-specific resources. */
public final class R$style {
  public static final int Theme_Zalrezo_Deactivation = 2132017914;
}
