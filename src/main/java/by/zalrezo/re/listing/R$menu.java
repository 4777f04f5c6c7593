/*
 * Holds the integer identifier of the single listing menu resource.
 */
package by.zalrezo.re.listing;

public final class R$menu {
  public static final int listing = 2131689476;
}
