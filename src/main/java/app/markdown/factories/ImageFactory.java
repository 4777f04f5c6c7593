package app.markdown.factories;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.core.spans.ImageSpan;

/**
 * Factory for images.<br>
 *              Configuration of this instance is done directly on applied spans - all provided
 *              properties of {@link RenderProps} will be ignored.
 *
 */


public class ImageFactory implements SpanFactory {

    @Nullable
    @Override
    public Object getSpans(@NonNull MarkwonConfiguration visitor, @NonNull RenderProps renderProps) {
        // Only the theme reaches the span. Anything else it needs has to be set on the span after
        // creation.
        return new ImageSpan(
                visitor.theme()
        );
    }
}
