package app.markdown.factories;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.core.spans.ThematicBreakSpan;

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
        // The span draws the rule from the theme; the render properties are not used.
        return new ThematicBreakSpan(visitor.theme());
    }
}
