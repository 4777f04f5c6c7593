/*
 * Holds one int constant assigned in a static block, so users read the field at run time instead
 * of inlining the value.
 */
package by.zalrezo.balloon;

public final class R$color {
    public static final int balloon_text;

    static {
        balloon_text = 2131099713;
    }
}
