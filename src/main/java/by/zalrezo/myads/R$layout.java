/*
 * Integer ids for this package's three layouts, given to inflation calls.
 */
package by.zalrezo.myads;

public final class R$layout {
  public static final int myads_activity = 2131559081;

  public static final int myads_fragment_container = 2131559082;

  public static final int myads_tab_counter = 2131559083;
}
