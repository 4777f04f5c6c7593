package app.markdown.factories;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import markwon.MarkwonConfiguration;
import markwon.RenderProps;
import markwon.SpanFactory;

import spans.ThematicBreakSpan;

/**
 * Factory for thematic breaks.<br>
 *              The {@link RenderProps} are not read, thus configuration
 *              of this instance is done directly on applied spans
 *
 * @see ThematicBreakSpan
 */
public class ThematicBreakFactory implements SpanFactory {

    @Nullable
    @Override
    public Object getSpans(@NonNull MarkwonConfiguration visitor, @NonNull RenderProps renderProps) {
        // Neither the theme nor the render properties are used; the span takes no arguments at
        // all.
        return new ThematicBreakSpan();
    }
}
