/*
 * Keeps an ordered list of string maps, one per item, read by position through the key constants
 * below. The list starts empty, and getItems hands out the live list, so callers fill it by adding
 * maps to it directly.
 */
package se.alvotia.belarus.models.other;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SharedData{
    public static final String KEY_TITLE = "title";
    public static final String KEY_PACKAGE = "package";
    public static final String KEY_ICON = "icon";
    public static final String KEY_COLOR = "color";

    List<Map<String, String>> items;

    public SharedData() {
        items = new ArrayList<>();
    }

    public List<Map<String, String>> getItems() {
        return items;
    }

    public String getTitle(int position){
        return getItemValue(KEY_TITLE, position);
    }

    public String getPackage(int position) {
        return getItemValue(KEY_PACKAGE, position);
    }

    public String getIcon(int position){
        return getItemValue(KEY_ICON, position);
    }

    /**
     * items.get throws for a position outside the list; a null map at that position, or a map
     * without the key, gives null.
     */
    private String getItemValue(String key, int position){
        Map<String, String> item = items.get(position);
        if(item != null) {
            return item.containsKey(key) ? item.get(key) : null;
        }
        return null;
    }
}
