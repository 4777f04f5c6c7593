/*
 * FilterChip lists attribute ids, and each FilterChip_* constant is a position in it. For example,
 * FilterChip_filterChipStrokeWidth is 3, and FilterChip[3] is 2130969224, equal to
 * R$attr.filterChipStrokeWidth.
 */
package by.zalrezo.filter;

public final class R$styleable {
    /**
     * Reordering entries without renumbering the index constants below would make each index read
     * another attribute.
     */
    public static final int[] FilterChip = { 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969916 };

    public static final int FilterChip_filterChipBackgroundColor = 0;

    public static final int FilterChip_filterChipIconColor = 1;

    public static final int FilterChip_filterChipStrokeColor = 2;

    public static final int FilterChip_filterChipStrokeWidth = 3;

    public static final int FilterChip_filterChipTextAppearance = 4;

    public static final int FilterChip_filterChipTextColor = 5;

    public static final int FilterChip_filterCloseIconTint = 6;

    public static final int FilterChip_filterShowCloseIcon = 7;

    public static final int FilterChip_showCloseIcon = 8;
}
