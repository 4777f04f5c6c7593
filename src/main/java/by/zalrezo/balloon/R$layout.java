/*
 * Holds two int constants: the second is inlined at compile time, and the first is set in the
 * static block and read at run time.
 */
package by.zalrezo.balloon;

public final class R$layout {
    public static final int layout_balloon_library_skydoves;
    public static final int layout_balloon_library_with_button = 2131558875;

    static {
        layout_balloon_library_skydoves = 2131558874;
    }
}
