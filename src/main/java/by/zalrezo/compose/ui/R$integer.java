/*
 * Holds one named int identifier for an integer entry; it is the only constant here.
 */
package by.zalrezo.compose.ui;

public final class R$integer {
    public static final int m3c_window_layout_in_display_cutout_mode_my = 2131427379;
}
