/*
 * Works out a drawing width for spans from whatever the spanned text is attached to.
 */
package app.text.spans;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;

import io.noties.markwon.core.spans.TextLayoutSpan;
import io.noties.markwon.core.spans.TextViewSpan;

public abstract class SpanWidths {

    // Prefers the text's layout width, then its view's inner width, then the canvas width
    public static int getSpannedWidth(@NonNull Canvas c, @NonNull CharSequence text) {
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            Layout layout = TextLayoutSpan.layoutOf(spanned);
            if (layout != null) {
                return layout.getWidth();
            }

            View v = TextViewSpan.textViewOf(spanned);
            if (v != null) {
                // Padding is removed so the result is the content width: a 500px view with 16px
                // padding on each side gives 468.
                return v.getWidth() - v.getPaddingLeft() - v.getPaddingRight();
            }
        }

        // Reached for a plain CharSequence, or for Spanned text with neither an attached layout
        // nor a view.
        return c.getWidth();
    }
}
