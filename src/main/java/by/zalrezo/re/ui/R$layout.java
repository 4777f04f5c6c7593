/*
 * Holds int IDs of layout resources, the argument to calls such as LayoutInflater.inflate or
 * setContentView. Fields come in two ascending runs: progress to view_toolbar_progress, then
 * activity_web_view to view_picker_text.
 */
package by.zalrezo.re.ui;

public final class R$layout {
    /**
     * progress here, 2131559130, is a layout; progress_alpha is the next number, 2131559131, and
     * R$id.progress, 2131363465, is a view ID, not a layout.
     */
    public static final int progress = 2131559130;
    public static final int ui_view_cards = 2131559176;
    public static final int view_bottomsheet_buttons = 2131559197;
    public static final int view_expandable_text = 2131559209;
    public static final int view_search = 2131559230;
    public static final int view_toolbar = 2131559235;
    public static final int view_toolbar_progress = 2131559236;
    public static final int activity_web_view = 2131558431;
    public static final int add_to_basket_button = 2131558436;
    /**
     * The dialog layout and its vertical form are adjacent, 2131558528 and 2131558529.
     */
    public static final int alert_zalrezo_dialog_layout = 2131558528;
    public static final int alert_zalrezo_dialog_layout_vertical = 2131558529;
    public static final int error = 2131558788;
    public static final int error_view = 2131558789;
    public static final int footer_error = 2131558845;
    public static final int footer_progress = 2131558846;
    public static final int fragment_custom_tabs = 2131558847;
    public static final int fragment_web_view = 2131558850;
    public static final int main_view_badge = 2131558885;
    public static final int progress_alpha = 2131559131;
    public static final int space_divider = 2131559169;
    public static final int ui_view_installment = 2131559177;
    public static final int ui_view_installment_tip = 2131559178;
    /**
     * The view_bottomsheet_ layouts take 2131559196 to 2131559202 except 2131559199, which names
     * no field here; view_bottomsheet_buttons, 2131559197, is listed in the first run.
     */
    public static final int view_bottomsheet_base = 2131559196;
    public static final int view_bottomsheet_checkboxes = 2131559198;
    public static final int view_bottomsheet_inputs = 2131559200;
    public static final int view_bottomsheet_pickers = 2131559201;
    public static final int view_bottomsheet_radiobuttons = 2131559202;
    public static final int view_counter = 2131559205;
    public static final int view_field_multiline_select = 2131559210;
    public static final int view_field_select_checkbox = 2131559211;
    public static final int view_input = 2131559214;
    public static final int view_outline_input = 2131559226;
    public static final int view_picker_text = 2131559227;
}
