/*
 * Int resource identifier of the splash screen's theme style.
 */
package by.zalrezo.splash;

public final class R$style {
    public static final int Theme_Zalrezo_Splash = 2132017921;
}
