/*
 * Int resource identifiers for the splash background drawable and its dark and light logo
 * drawables.
 */
package by.zalrezo.splash;

public final class R$drawable {
    public static final int splash_bg = 2131232089;
    public static final int splash_ic_logo_splash_screen_dark = 2131232090;
    public static final int splash_ic_logo_splash_screen_light = 2131232091;
}
