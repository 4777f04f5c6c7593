/*
 * Holds the integer id of one layout, assigned when the class loads.
 */
package by.zalrezo.counter;

/** Application-specific resources. */
public final class R$layout {
  public static final int basket_counter;

  static {
    basket_counter = 2131558571;
  }
}
