package se.alvotia.belarus.utils;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconFontDescriptor;

import se.alvotia.belarus.models.enums.FontZalrezoIcons;

/**
 * Icon font for the FontZalrezoIcons set; the path is relative to the assets folder.
 */
public class FontZalrezo implements IconFontDescriptor  {

    @Override
    public String ttfFileName() {
        return "fonts/font_zalrezo.ttf";
    }

    @Override
    public Icon[] characters() {
        return FontZalrezoIcons.values();
    }
}
