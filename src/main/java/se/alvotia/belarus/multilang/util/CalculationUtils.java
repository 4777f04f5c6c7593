package se.alvotia.belarus.multilang.util;

import android.content.res.Resources;

/**
 * Size conversion for the language widgets (LanguageChooser's paddings and corner radius).
 */
public final class CalculationUtils {

    private CalculationUtils() {
    }

    /** dp to whole pixels at the device's density, rounded. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
