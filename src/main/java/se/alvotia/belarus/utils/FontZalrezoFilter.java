/*
 * Describes an icon font for Iconify: the TTF asset it loads and the FontZalrezoFilterIcons values
 * as its glyphs.
 */
package se.alvotia.belarus.utils;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconFontDescriptor;

import se.alvotia.belarus.models.enums.FontZalrezoFilterIcons;

public class FontZalrezoFilter implements IconFontDescriptor {

    @Override
    public String ttfFileName() {
        return "fonts/font_filters.ttf";
    }

    @Override
    public Icon[] characters() {
        return FontZalrezoFilterIcons.values();
    }

}
