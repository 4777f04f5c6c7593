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

    /**
     * May return null: on either path, a mode with no mapping yields no filter, so callers must
     * handle null.
     */
    public static ColorFilter createColorFilter(
        final int color,
        final BlendModeCompat mode) {
        ColorFilter filter;
        // BlendModeColorFilter exists from API 29; older devices fall back to
        // PorterDuffColorFilter.
        if (Build.VERSION.SDK_INT >= 29) {
            final Object blendMode = BoundingBoxSource.Api29.toBlendMode(mode);
            if (blendMode != null) {
                filter = BlendModeColorFilterApi29.createBlendModeColorFilter(color, blendMode);
            } else {
                filter = null;
            }
        } else {
            final PorterDuff.Mode porterDuffMode = BoundingBoxSource.getParameterId(mode);
            if (porterDuffMode != null) {
                filter = new PorterDuffColorFilter(color, porterDuffMode);
            } else {
                filter = null;
            }
        }

        return filter;
    }

    /**
     * Takes the mode as Object so only this nested class names BlendMode, and it is reached only
     * on API 29+.
     */
    public static class BlendModeColorFilterApi29 {
        public BlendModeColorFilterApi29() {
        }

        public static ColorFilter createBlendModeColorFilter(int color, Object mode) {
            return new BlendModeColorFilter(color, (BlendMode)mode);
        }
    }
}
