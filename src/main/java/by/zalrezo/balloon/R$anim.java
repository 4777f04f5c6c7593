/*
 * Holds two int constants whose initializers make them compile-time constants that javac inlines
 * into the code using them.
 */
package by.zalrezo.balloon;

public final class R$anim {
    public static final int fade_in_balloon_library = 2130772019;
    public static final int fade_out_balloon_library = 2130772021;
}
