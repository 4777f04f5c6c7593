/*
 * Holds int constants for the seven layout resources of the favorites subscriptions module, such
 * as fs_fragment_favorites and fs_profile_action, for use wherever a layout is inflated by
 * identifier.
 */
package by.zalrezo.favorites.subscriptions;

public final class R$layout {
  public static final int fs_adverts_count_view = 0x7f0d01c3;

  public static final int fs_adverts_view = 0x7f0d01c4;

  public static final int fs_divider_view = 0x7f0d01c5;

  public static final int fs_empty_view = 0x7f0d01c6;

  public static final int fs_fragment_favorites = 0x7f0d01c7;

  public static final int fs_profile_action = 0x7f0d01c8;

  public static final int fs_user_actions = 0x7f0d01c9;
}
