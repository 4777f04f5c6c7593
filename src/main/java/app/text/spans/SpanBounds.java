/*
 * Tests whether a span object starts or ends at a given position; text that is not Spanned always
 * yields false.
 */
package app.text.spans;

import android.text.Spanned;

public abstract class SpanBounds {
    public static boolean hasSpanEndAt(int position, CharSequence cs, Object what) {
        return cs instanceof Spanned && ((Spanned) cs).getSpanEnd(what) == position;
    }

    public static boolean hasSpanStartAt(int position, CharSequence cs, Object what) {
        return cs instanceof Spanned && ((Spanned) cs).getSpanStart(what) == position;
    }
}
