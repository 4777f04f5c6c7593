/*
 * A color resource id kept as a compile-time constant, so code that reads it inlines the value.
 */
package by.zalrezo.deactivation;

/** Application-specific resources. */
public final class R$color {
  public static final int deactivation_item_background = 2131099785;
}
