/*
 * Maps a color filter key to the matching gradient drawable resource id.
 */
package se.alvotia.belarus.utils;

import se.alvotia.belarus.R;

public class FilterColorUtil {
    /**
     * Each color accepts two spellings, a short code and a cars_colorN name. Keys are matched with
     * equals, so only an exact String matches. A null key, a key of another type or an unknown key
     * such as "cars_color9" gives the white gradient.
     */
    public static int getGradient(Object key) {
        if (key == null || key.equals("ccwt") || key.equals("cars_color1"))
            return R.drawable.shape_gradient_color_white;
        else if (key.equals("ccgr") || key.equals("cars_color2"))
            return R.drawable.shape_gradient_color_gray;
        else if (key.equals("ccbk") || key.equals("cars_color3"))
            return R.drawable.shape_gradient_color_black;
        else if (key.equals("ccrd") || key.equals("cars_color4"))
            return R.drawable.shape_gradient_color_red;
        else if (key.equals("ccbl") || key.equals("cars_color5"))
            return R.drawable.shape_gradient_color_blue;
        else if (key.equals("ccgn") || key.equals("cars_color6"))
            return R.drawable.shape_gradient_color_green;
        else if (key.equals("ccyl") || key.equals("cars_color7"))
            return R.drawable.shape_gradient_color_yellow;
        else if (key.equals("ccth") || key.equals("cars_color8"))
            return R.drawable.shape_gradient_color_brown;
        // default
        return R.drawable.shape_gradient_color_white;
    }
}
