/*
 * Holds integer layout resource IDs for the adverts history activity, fragment and placeholder.
 */
package by.zalrezo.adverts.history;

public final class R$layout {
  public static final int adshistory_activity=0x7f0d0050;

  public static final int adshistory_fragment=0x7f0d0051;

  public static final int adshistory_placeholder=0x7f0d0052;
}
