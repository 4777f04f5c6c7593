/*
 * Holds Android layout resource ids for the favorites fragment and the placeholder view.
 */
package by.zalrezo.feature.daldador;

public final class R$layout {
    public static final int fa_fragment_favorites = 2131558791;
    public static final int fa_view_placeholder = 2131558792;
}
