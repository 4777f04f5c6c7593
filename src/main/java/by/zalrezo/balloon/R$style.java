/*
 * Holds two int constants: the second is inlined at compile time, and the first is assigned in the
 * static block and read at run time.
 */
package by.zalrezo.balloon;

public final class R$style {
    public static final int Fade_Balloon_Library;
    public static final int Widget_Zalrezo_Button_Blue_Balloon = 2132018218;

    static {
        Fade_Balloon_Library = 2132017483;
    }
}
