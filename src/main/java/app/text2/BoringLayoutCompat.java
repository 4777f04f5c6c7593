/*
 * Builds a BoringLayout by forwarding every argument unchanged to the platform constructor that
 * also takes an ellipsis width and a fallback line spacing flag, with no checks or defaults added
 * here.
 */
package app.text2;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

public final class BoringLayoutCompat {
    public static BoringLayout newBoringLayout(
        final CharSequence source,
        final TextPaint paint,
        final int outerWidth,
        final Layout.Alignment align,
        float spacingMult,
        float spacingAdd,
        final BoringLayout.Metrics metrics,
        final boolean includePad,
        final TextUtils.TruncateAt ellipsize,
        final int ellipsisWidth,
        final boolean useFallbackLineSpacing) {
        // The spacing parameters are not final, but nothing reassigns them before they are passed
        // on.
        return new BoringLayout(source, paint, outerWidth, align, spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsisWidth, useFallbackLineSpacing);
    }
}
