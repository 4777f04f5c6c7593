/*
 * Holds int view identifiers for the favorites subscriptions screens, such as followAction, login
 * and placeholder. All twelve values are distinct, so each name picks out exactly one view.
 */
package by.zalrezo.favorites.subscriptions;

public final class R$id {
  public static final int adverts = 0x7f0a0080;

  public static final int animator = 0x7f0a009b;

  public static final int button = 0x7f0a0162;

  public static final int content = 0x7f0a01c3;

  public static final int followAction = 0x7f0a02a5;

  public static final int image = 0x7f0a0327;

  public static final int login = 0x7f0a0495;

  public static final int loginSubtitle = 0x7f0a0496;

  public static final int placeholder = 0x7f0a065a;

  public static final int subscriptions = 0x7f0a0767;

  public static final int text = 0x7f0a0798;

  public static final int title = 0x7f0a07b9;
}
