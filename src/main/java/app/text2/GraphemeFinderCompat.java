/*
 * Creates a platform GraphemeClusterSegmentFinder for the given text and paint, forwarding both
 * unchanged.
 */
package app.text2;

import android.text.GraphemeClusterSegmentFinder;
import android.text.TextPaint;

public final class GraphemeFinderCompat {
    public static GraphemeClusterSegmentFinder newGraphemeClusterSegmentFinder(final CharSequence text, final TextPaint paint) {
        return new GraphemeClusterSegmentFinder(text, paint);
    }
}
