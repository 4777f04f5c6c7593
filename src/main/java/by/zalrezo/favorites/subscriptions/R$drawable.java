/*
 * Holds int constants for the drawable resources of the favorites subscriptions module, such as
 * fs_ic_follow and fs_ic_unfollow. Code should refer to them by name rather than by their numeric
 * values.
 */
package by.zalrezo.favorites.subscriptions;

public final class R$drawable {
  public static final int fs_ic_arrow = 0x7f0802a8;

  public static final int fs_ic_empty = 0x7f0802a9;

  public static final int fs_ic_follow = 0x7f0802aa;

  public static final int fs_ic_unfollow = 0x7f0802ab;

  public static final int fs_profile_action_background = 0x7f0802ac;

  public static final int fs_profile_action_background_normal = 0x7f0802ad;

  public static final int fs_profile_action_background_pressed = 0x7f0802ae;
}
