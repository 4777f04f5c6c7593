/*
 * Int resource identifier of the splash screen activity's layout.
 */
package by.zalrezo.splash;

public final class R$layout {
    public static final int splash_activity_splash_screen = 2131559170;
}
