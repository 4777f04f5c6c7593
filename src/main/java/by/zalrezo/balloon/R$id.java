/*
 * Holds nine int constants. innerContainer has an initializer and is inlined as a compile-time
 * constant, while the other eight are set in the static block and read from the field at run time.
 */
package by.zalrezo.balloon;

public final class R$id {
    public static final int balloon;
    public static final int balloon_arrow;
    public static final int balloon_button;
    public static final int balloon_card;
    public static final int balloon_content;
    public static final int balloon_wrapper;
    public static final int icon;
    public static final int innerContainer = 2131362624;
    public static final int text;

    static {
        balloon = 2131362015;
        balloon_arrow = 2131362017;
        balloon_button = 2131362018;
        balloon_card = 2131362019;
        balloon_content = 2131362020;
        balloon_wrapper = 2131362022;
        icon = 2131362585;
        text = 2131363736;
    }
}
