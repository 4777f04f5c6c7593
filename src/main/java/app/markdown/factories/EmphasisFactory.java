package app.markdown.factories;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.core.spans.EmphasisSpan;

/**
 * Factory for emphasis.<br>
 *              The {@link RenderProps} are not read, thus configuration<br>
 *              of this instance is done directly on applied spans
 *
 * @see EmphasisSpan
 */
public class EmphasisFactory implements SpanFactory {

    @Nullable
    @Override
    public Object getSpans(@NonNull MarkwonConfiguration visitor, @NonNull RenderProps renderProps) {

        // A new span per call, because one span object set on a second range is moved, not
        // duplicated.
        return new EmphasisSpan();
    }
}
