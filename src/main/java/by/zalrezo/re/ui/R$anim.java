/*
 * Holds int IDs for two animation resources, fade_in and fade_out.
 */
package by.zalrezo.re.ui;

public final class R$anim {
    public static final int fade_in = 2130772018;
    public static final int fade_out = 2130772020;
}
