/*
 * Holds one string resource ID, font_medium, read through Resources.getString.
 */
package by.zalrezo.re.ui;

public final class R$string {
    public static final int font_medium = 2131952895;
}
