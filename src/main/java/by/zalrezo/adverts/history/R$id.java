/*
 * Holds integer view ID constants for the adverts history screens. Layouts and code look views up
 * by these values, so each must stay unique and match the app's resource table.
 */
package by.zalrezo.adverts.history;

public final class R$id {
  public static final int adverts_history_screen_container=0x7f0a0083;

  public static final int animator=0x7f0a009b;

  public static final int container=0x7f0a01c0;

  public static final int image=0x7f0a0327;

  public static final int login=0x7f0a0495;

  public static final int loginSubtitle=0x7f0a0496;

  public static final int placeholder=0x7f0a065a;

  public static final int recycler=0x7f0a06a1;

  public static final int subtitle=0x7f0a0769;

  public static final int title=0x7f0a07b9;
}
