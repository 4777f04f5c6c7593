/*
 * Int drawable ids for the ratings icons: already sent, error, forbidden, out of time, star and
 * success.
 */
package by.zalrezo.ratings;

public final class R$drawable {
  public static final int ratings_ic_already_sent = 2131232043;

  public static final int ratings_ic_error = 2131232044;

  public static final int ratings_ic_forbidden = 2131232045;

  public static final int ratings_ic_out_of_time = 2131232046;

  public static final int ratings_ic_star = 2131232047;

  public static final int ratings_ic_success = 2131232048;
}
