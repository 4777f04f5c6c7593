/*
 * Holds the single int handle for the settings save menu.
 */
package by.zalrezo.settings;

public final class R$menu {
  public static final int settings_save_menu = 2131689481;
}
