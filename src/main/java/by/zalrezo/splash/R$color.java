/*
 * Int resource identifiers for the splash screen's dark and light background colors.
 */
package by.zalrezo.splash;

public final class R$color {
    public static final int splash_bg_color_dark = 2131100730;
    public static final int splash_bg_color_light = 2131100731;
}
