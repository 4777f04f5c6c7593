/*
 * Int ids for five chip style resources of the filter package, running consecutively from
 * 2132018239 to 2132018243 in declaration order.
 */
package by.zalrezo.filter;

public final class R$style {
    public static final int Widget_Zalrezo_Filter_ChipStyle_General = 2132018239;
    public static final int Widget_Zalrezo_Filter_ChipStyle_Search = 2132018240;
    public static final int Widget_Zalrezo_Filter_ChipStyle_Selected = 2132018241;
    public static final int Widget_Zalrezo_Filter_ChipStyle_Unselected = 2132018242;
    public static final int Widget_Zalrezo_FilterChipStyle = 2132018243;
}
