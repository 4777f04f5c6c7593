/*
 * Compile-time integer identifiers for seven map layouts: activities, the fragment, the section
 * widget, the search dropdown row and the marker balloon.
 */
package by.zalrezo.map;

public final class R$layout {

    public static final int map_activity = 2131558887;

    public static final int map_activity_display = 2131558888;

    public static final int map_fragment = 2131558889;

    public static final int map_geocoder_activity = 2131558890;

    public static final int map_section_widget = 2131558891;

    public static final int map_view_search_dropdown_item = 2131558892;

    public static final int map_widget_balloon = 2131558893;
}
