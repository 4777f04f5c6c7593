/*
 * Reports whether a Paint's typeface has a glyph for a string by forwarding to Paint.hasGlyph
 * through the nested PaintApi23 class.
 */
package app.graphics.compat;

import android.graphics.Paint;
import android.graphics.Rect;

public final class PaintCompat {
    public static final ThreadLocal<androidx.core.util.Pair<Rect, Rect>> rectCache = new ThreadLocal<>();

    public static boolean hasGlyph(final Paint paint, final String string) {
        return PaintApi23.hasGlyph(paint, string);
    }

    public static class PaintApi23 {
        public static boolean hasGlyph(final Paint paint, final String string) {
            // Paint.hasGlyph is a platform method from API 23, which the nested class name
            // reflects.
            return paint.hasGlyph(string);
        }
    }
}
