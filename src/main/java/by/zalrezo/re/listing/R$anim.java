/*
 * Holds integer resource identifiers for the fragment fade-in and fade-out animations.
 */
package by.zalrezo.re.listing;

public final class R$anim {
  public static final int fragment_fade_in = 2130772022;

  public static final int fragment_fade_out = 2130772023;
}
