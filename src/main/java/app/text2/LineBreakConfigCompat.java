/*
 * Returns a new, unconfigured LineBreakConfig.Builder for each call.
 */
package app.text2;

import android.graphics.text.LineBreakConfig;

public final class LineBreakConfigCompat {
    public static LineBreakConfig.Builder newBuilder() {
        return new LineBreakConfig.Builder();
    }
}
