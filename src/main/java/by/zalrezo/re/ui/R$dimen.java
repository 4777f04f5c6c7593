/*
 * Holds int IDs of dimension resources; read sizes through Resources, e.g. getDimensionPixelSize,
 * not from these numbers.
 */
package by.zalrezo.re.ui;

public final class R$dimen {
    public static final int button_corner_radius = 2131165305;
    public static final int button_height = 2131165306;
    public static final int button_height_small = 2131165307;
    public static final int zalrezo_design_bottom_sheet_modal_elevation = 2131165526;
    public static final int rect_corner_radius = 2131166319;
    public static final int screen_side_offset = 2131166320;
    public static final int space_between_fields = 2131166321;
    public static final int toolbar_elevation = 2131166333;
    /**
     * Listed last but numbered next to the modal elevation entry, 2131165526.
     */
    public static final int zalrezo_design_bottom_sheet_peek_height_min = 2131165527;
}
