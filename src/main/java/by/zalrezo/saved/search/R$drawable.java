/*
 * Drawable resource id for the saved-searches placeholder image.
 */
package by.zalrezo.saved.search;

public final class R$drawable {
    public static final int ic_saved_searches_placeholder = 2131231547;
}
