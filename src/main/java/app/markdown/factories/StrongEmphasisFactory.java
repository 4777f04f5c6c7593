package app.markdown.factories;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.core.spans.StrongEmphasisSpan;

/**
 * Factory for strong emphasis.<br>
 *              The {@link RenderProps} are not read, thus configuration
 *              of this instance is done directly on applied spans
 *
 * @see StrongEmphasisSpan
 */
public class StrongEmphasisFactory implements SpanFactory {

    @Nullable
    @Override
    public Object getSpans(@NonNull MarkwonConfiguration visitor, @NonNull RenderProps renderProps) {
        // A new span per call, because one span object placed on a second range moves rather than
        // being copied.
        return new StrongEmphasisSpan();
    }
}
