/*
 * Builds a ColorFilter that tints with one color under a compat blend mode, choosing the platform
 * class by API level. From API 29, the platform BlendMode with the same name is wrapped in a
 * BlendModeColorFilter through the nested helper. Below 29, porterDuffModeOf translates the mode
 * and a PorterDuffColorFilter is built. On that older path the result is null for modes that have
 * no PorterDuff counterpart.
 */
package app.graphics.compat;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.core.graphics.BlendModeCompat;

public class ColorFilterCompat {
    public ColorFilterCompat() {}

    public static ColorFilter createColorFilter(
        final int color,
        final BlendModeCompat mode) {
        ColorFilter filter;
        // API 29 is the level where BlendMode and BlendModeColorFilter exist, so older devices
        // must take the PorterDuff path.
        if (Build.VERSION.SDK_INT >= 29) {
            // The mode is held as Object and cast back to BlendMode only inside
            // BlendModeColorFilterApi29, so this method names no BlendMode variable.
            final Object blendMode = BlendMode.valueOf(mode.name());
            if (blendMode != null) {
                filter = BlendModeColorFilterApi29.createBlendModeColorFilter(color, blendMode);
            } else {
                filter = null;
            }
        } else {
            // Example: MODULATE yields MULTIPLY and PLUS yields ADD. A mode such as HUE falls to
            // the default, and the method returns null instead of a filter.
            final PorterDuff.Mode porterDuffMode = porterDuffModeOf(mode);
            if (porterDuffMode != null) {
                filter = new PorterDuffColorFilter(color, porterDuffMode);
            } else {
                filter = null;
            }
        }

        return filter;
    }

    /**
     * The PorterDuff mode for a compat blend mode (as androidx.core's BlendModeUtils maps them); null
     * for the modes PorterDuff does not have. BlendModeCompat's names are BlendMode's own, so API 29+
     * takes BlendMode.valueOf(name).
     */
    private static PorterDuff.Mode porterDuffModeOf(final BlendModeCompat mode) {
        switch (mode) {
            case CLEAR: return PorterDuff.Mode.CLEAR;
            case SRC: return PorterDuff.Mode.SRC;
            case DST: return PorterDuff.Mode.DST;
            case SRC_OVER: return PorterDuff.Mode.SRC_OVER;
            case DST_OVER: return PorterDuff.Mode.DST_OVER;
            case SRC_IN: return PorterDuff.Mode.SRC_IN;
            case DST_IN: return PorterDuff.Mode.DST_IN;
            case SRC_OUT: return PorterDuff.Mode.SRC_OUT;
            case DST_OUT: return PorterDuff.Mode.DST_OUT;
            case SRC_ATOP: return PorterDuff.Mode.SRC_ATOP;
            case DST_ATOP: return PorterDuff.Mode.DST_ATOP;
            case XOR: return PorterDuff.Mode.XOR;
            // The compat names and the PorterDuff names differ here: PLUS becomes ADD, and on the
            // next line MODULATE becomes MULTIPLY.
            case PLUS: return PorterDuff.Mode.ADD;
            case MODULATE: return PorterDuff.Mode.MULTIPLY;
            case SCREEN: return PorterDuff.Mode.SCREEN;
            case OVERLAY: return PorterDuff.Mode.OVERLAY;
            case DARKEN: return PorterDuff.Mode.DARKEN;
            case LIGHTEN: return PorterDuff.Mode.LIGHTEN;
            default: return null;
        }
    }

    /**
     * Keeps the BlendModeColorFilter construction in its own class, called only from the API 29
     * branch above.
     */
    public static class BlendModeColorFilterApi29 {
        public BlendModeColorFilterApi29() {
        }

        public static ColorFilter createBlendModeColorFilter(int color, Object mode) {
            // A mode that is not a BlendMode fails here with ClassCastException.
            return new BlendModeColorFilter(color, (BlendMode)mode);
        }
    }
}
