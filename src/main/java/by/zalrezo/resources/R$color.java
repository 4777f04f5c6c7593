/*
 * Lists color resource ids. Each int is an identifier to resolve through Resources or
 * ContextCompat.getColor, not an ARGB color, so passing it straight to a color setter gives a
 * meaningless color.
 */
package by.zalrezo.resources;

public final class R$color {
    public static final int divider = 2131099848;
    public static final int zalrezo_blue = 2131099898;
    public static final int zalrezo_green = 2131099903;
    public static final int outline = 2131100684;
    public static final int primary_surface = 2131100699;
    public static final int primary_text = 2131100700;
    public static final int rating_fill = 2131100708;
    public static final int rating_outline = 2131100709;
    public static final int secondary_surface = 2131100722;
    public static final int secondary_text = 2131100723;
    public static final int tertiary_text = 2131100740;
    public static final int watermelon = 2131100789;
    public static final int white = 2131100790;
}
