/*
 * Drawable resource id for the ribbon background, set in a static block.
 */
package by.zalrezo.ribbons;

public final class R$drawable {
    public static final int bg_ribbon;

    static {
        bg_ribbon = 2131231138;
    }
}
